/*
 * Builds polyline shapes from points kept in an ObjectList, dropping consecutive duplicate points
 * and sampling curves into line segments. build computes the shape's bounds and winding. The same
 * class also serves as a callback for a settings toggle, billing event logging, an upgrade status
 * message and the Google credential sign-in result. In each role, target is cast to the object
 * that role needs and closed is read as that role's flag, so a single instance is only meaningful
 * in one role.
 */
package unnamed;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.GetCredentialCustomException;
import androidx.credentials.exceptions.GetCredentialException;

import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzkh;

public final class PathBuilder implements CredentialManagerCallback, Callback5, CompletionCallback {

    /**
     * When building a path this holds the ObjectList of points; in the callback roles it holds a
     * SettingsScreen, DataHolder, MenuPopulator or GoogleSignInProvider.
     */
    public Object target;
    /**
     * For paths this says whether the shape is closed. setState keeps the previous active value
     * here, logEvent reads it as a skip flag, onComplete passes it to enqueue, and the sign-in
     * callbacks report errors directly when it is set.
     */
    public boolean closed;

    public PathBuilder() {

    }

    public PathBuilder(final Object target, final boolean closed) {
        this.target = target;
        this.closed = closed;
    }

    public PathBuilder(final boolean closed, final int length) {
        this.closed = closed;
        this.target = new ObjectList(length, 0);
    }

    public static PathBuilder createClosed(final int length) {
        return new PathBuilder(true, length);
    }

    /**
     * Like createClosed, this always returns a closed builder.
     */
    public static PathBuilder withCapacity(final int length) {
        return createClosed(length);
    }

    public void lineTo(final float toX, final float toY) {
        addPoint(new Point(toX, toY));
    }

    public void add(final float x, final float y) {
        lineTo(x, y);
    }

    /**
     * Starts from the last point, or from the origin when the list is empty. It adds 19
     * interpolated points at t = 1/20 to 19/20 (the first uses t = 0.05), then the end point
     * itself.
     */
    public void quadTo(final float toX, final float toY, final float ctrlX, final float ctrlY) {
        final int numSteps = 20;
        final Point destinationPoint = new Point(toX, toY);
        final ObjectList points = (ObjectList) this.target;

        float previousX = 0.0f, previousY = 0.0f;
        if (points.size > 0) {
            previousX = ((Point) points.get(points.size - 1)).positionX;
            previousY = ((Point) points.get(points.size - 1)).positionY;
        }

        final float x2 = destinationPoint.positionX;
        final float y2 = destinationPoint.positionY;

        for (int i = 1; i < numSteps; i++) {
            final float t = i / (float) numSteps;

            final float x = MathUtil.lerp(t, previousX, x2, ctrlX);
            final float y = MathUtil.lerp(t, previousY, y2, ctrlY);

            this.addPoint(new Point(x, y));
        }

        this.addPoint(destinationPoint);
    }

    /**
     * Same scheme as quadTo, but with 23 interpolated points at t = 1/24 to 23/24 and two control
     * points per axis.
     */
    public void cubicTo(final float toX, final float toY, final float ctrlX1, final float ctrlY1, final float ctrlX2, final float ctrlY2) {
        final int numSteps = 24;
        final Point destinationPoint = new Point(toX, toY);
        final ObjectList points = (ObjectList) this.target;

        float previousX = 0.0f, previousY = 0.0f;
        if (points.size > 0) {
            previousX = ((Point) points.get(points.size - 1)).positionX;
            previousY = ((Point) points.get(points.size - 1)).positionY;
        }

        final float x2 = destinationPoint.positionX;
        final float y2 = destinationPoint.positionY;

        for (int i = 1; i < numSteps; i++) {
            final float t = i / (float) numSteps;

            final float x = MathUtil.cubicLerp(t, previousX, x2, ctrlX1, ctrlX2);
            final float y = MathUtil.cubicLerp(t, previousY, y2, ctrlY1, ctrlY2);

            this.addPoint(new Point(x, y));
        }

        this.addPoint(destinationPoint);
    }

    @Override
    public void setState(final boolean active, final boolean focused) {
        final SettingsScreen button = ((SettingsScreen) this.target);
        if (focused) {
            button.label.persistent = active;
        }
        else {
            button.label.persistent = false;

            if (this.closed && !active) {
                final ActionHandler handler = (ActionHandler) ((SettingsPage) button.controller.target).callback;
                if (handler != null) {
                    // Ask for confirmation before resetting all achievements
                    GdxUtils.showDialog(MessageType.INQUIRY, LogSettings.logger.translate("ResetAchievements[i18n]: Reset Achievements"),
                        LogSettings.logger.translate("ResetAchievementsETC[i18n]: Do you really want to remove all your achievements? This action cannot be undone!"),
                        new TaggedTask(handler, (byte) 2), new CharSequence[]{
                            LogSettings.logger.translate("Reset[i18n]: Reset"), LogSettings.logger.translate("Cancel[i18n]: Cancel") });
                }
            }
        }
        this.closed = active;
    }

    /**
     * Only a point equal to the current last point is skipped, so adding (1,1), (1,1), (2,2),
     * (1,1) keeps three points.
     */
    public void addPoint(final Point newPoint) {
        final ObjectList points = (ObjectList) this.target;
        if ((points.size == 0) || (!(points.get(points.size - 1)).equals(newPoint))) points.add(newPoint);
    }

    public PathShape build() {
        final ObjectList points = (ObjectList) this.target;
        final boolean closed = this.closed;

        // Remove duplicate closing point
        if (closed && points.size >= 2 && (points.get(0)).equals(points.get(points.size - 1))) {
            // A closed square given five points, with the start repeated at the end, keeps four.
            points.removeAt(points.size - 1);
        }

        final PathShape shape = new PathShape(this, closed, points);

        // 1. Initialize bounds
        shape.minX = Float.MAX_VALUE;
        // With no vertices, the bounds keep these extreme starting values.
        shape.minY = Float.MAX_VALUE;
        shape.maxX = -Float.MAX_VALUE;
        shape.maxY = -Float.MAX_VALUE;

        // 2. Calculate bounds
        for (int i = 0; i < shape.vertices.size; i++) {
            final Point vertex = (Point) shape.vertices.get(i);
            final float x = vertex.positionX;
            final float y = vertex.positionY;

            if (x < shape.minX) shape.minX = x;
            if (y < shape.minY) shape.minY = y;
            if (x > shape.maxX) shape.maxX = x;
            if (y > shape.maxY) shape.maxY = y;
        }

        // 3. Winding
        final float area = shape.computeSignedArea();
        // A signed area of exactly zero, as for a degenerate shape, also counts as clockwise.
        shape.clockwise = (area >= 0);

        return shape;
    }

    public void logEvent(final zzkh event) {
        // Here closed marks a failed initialization, and the event is dropped; any Throwable
        // thrown during the upload is caught and only logged.
        if (closed) {
            zzc.zzo("BillingLogger", "Skipping logging since initialization failed.");
            return;
        }
        try { ((DataHolder) target).startPurchaseUpload(new LogEvent(event)); } catch (final Throwable ignored) {
            zzc.zzo("BillingLogger", "logging failed.");
        }
    }

    @Override
    public void onComplete() {
        final StringBuilder stateBuilder = new StringBuilder();
        final TextLabel status = UiFactory.buildMessage(LogSettings.logger,
                "upgrading[i18n]: upgrading", stateBuilder, "...", false);
        ((MenuPopulator) target).owner.dispatcher.enqueue(new ResultCallback12(status, (byte) 3), closed);
    }

    @Override
    public void onError(final Object e) {
        AppLog.logSevereWithCause("AndroidProviderGoogle: error during sign in [1].", (GetCredentialException) e);
        final GoogleSignInProvider b = (GoogleSignInProvider) target;
        // With closed set, the error goes straight to handleSignInResult; otherwise a
        // GoogleCredentialTask for this builder runs on the activity's UI thread.
        if (closed) {
            b.handleSignInResult(true, null, (GetCredentialException) e);
            return;
        }
        b.activity.runOnUiThread(new GoogleCredentialTask(this));
    }

    @Override
    public void onResult(final Object success) {
        final GoogleSignInProvider b = (GoogleSignInProvider) target;
        final GetCredentialResponse result = (GetCredentialResponse) success;
        AppLog.logInfo("AndroidProviderGoogle: credential response [1] received.");
        // A null response or a null credential becomes a custom exception and follows the same two
        // paths as onError.
        if (result == null || result.getCredential() == null) {
            final GetCredentialCustomException e = new GetCredentialCustomException("Result received, but was 'null'.");
            AppLog.logSevereWithCause("AndroidProviderGoogle: error during sign in [1].", e);
            if (closed) {
                b.handleSignInResult(true, null, e);
                return;
            }
            b.activity.runOnUiThread(new GoogleCredentialTask(this));
            return;
        }
        // Only a response that carries a credential reaches handleSignInResult with a result and
        // no error.
        b.handleSignInResult(true, result, null);
    }

    @Override
    public void update() {
        // Always clears persistence, like setState's unfocused branch but without the reset dialog
        // check or an update of closed.
        final SettingsScreen button = ((SettingsScreen) this.target);
        button.label.persistent = false;
    }
}

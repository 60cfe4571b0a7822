/*
 * Callback that receives a single Group2 result.
 */
package unnamed;

public interface ResultCallback8 {

    void onResult(Group2 result);
}

/*
 * Checks a product query list before storing it as skuList. A null or empty list, or one that
 * mixes product types, is reported and leaves skuList unchanged.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzbw;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class SkuListValidator {
    public zzbw skuList;

    public final void setProducts(List list) {
        if (list == null || list.isEmpty()) {
            ExceptionHelper.reportError("Product list cannot be empty.");
            return;
        }
        HashSet hashSet = new HashSet();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ProductQuery entry = (ProductQuery) it.next();
            // play_pass_subs entries are left out of the type check, so a list with types "subs"
            // and "play_pass_subs" yields one type and passes.
            if (!"play_pass_subs".equals(entry.productType)) {
                hashSet.add(entry.productType);
            }
        }
        if (hashSet.size() > 1) {
            ExceptionHelper.reportError("All products should be of the same product type.");
            return;
        }
        this.skuList = zzbw.zzj(list);
    }
}

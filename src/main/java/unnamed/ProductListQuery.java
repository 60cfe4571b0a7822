package unnamed;

import java.util.List;

/**
 * A product-details query: the products whose details are asked for.
 */
public final class ProductListQuery {
    public List productList;

    public void setProductList(List productList) {
        // An empty list is kept as unset, so the caller's check rejects it.
        this.productList = productList == null || productList.isEmpty() ? null : productList;
    }
}

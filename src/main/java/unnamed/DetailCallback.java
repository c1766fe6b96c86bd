/*
 * Callback interface that receives one DetailModel through showDetail.
 */
package unnamed;

public interface DetailCallback {
    void showDetail(DetailModel detail);
}

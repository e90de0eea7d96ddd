/*
 * Receives a tapped market row's name, id and status from RowClickListener.
 */
package app.ui.list;

public interface RowCallback {
    void onRowClick(String name, int id, String status);
}

/*
 * Receives a height-to-width ratio, such as 0.5 for content twice as wide as it is tall;
 * DelhiFragment uses it to size its banner list.
 */
package app.ui.list;

public interface AspectRatioCallback {
    void onAspectRatio(float heightOverWidth);
}

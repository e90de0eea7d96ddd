/*
 * Same rows and binding as DelhiResultScreen, with the type code fixed at 4.
 */
package results;

import java.util.List;

import presenter.ResultPresenter;

public final class MumbaiResultScreen extends DelhiResultScreen {
    public MumbaiResultScreen(List items, ResultPresenter presenter) {
        super(items, presenter, 4);
    }
}

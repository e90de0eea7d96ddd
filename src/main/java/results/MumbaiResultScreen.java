package results;

import java.util.List;

import presenter.ResultPresenter;

/**
 * Result rows of the Mumbai markets; a row's click is RowClickListener 4.
 */
public final class MumbaiResultScreen extends DelhiResultScreen {
    public MumbaiResultScreen(List items, ResultPresenter presenter) {
        super(items, presenter, 4);
    }
}

package app.ui.handlers;

import java.util.ArrayList;
import java.util.List;

/**
 * Contract for reading, replacing and conditionally adding a list of items.
 */
public interface ListItemsStore {

    List getItems();

    void setItems(ArrayList items);

    boolean tryAdd(ArrayList items);
}

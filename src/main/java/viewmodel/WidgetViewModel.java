/*
 * A lifecycle ViewModel with one public untyped list, null until something assigns it.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.List;

/**
 * Keeps the widgets' thumbnails while the screen's view is rebuilt.
 */
public class WidgetViewModel extends ViewModel {
    public List widgets;
}

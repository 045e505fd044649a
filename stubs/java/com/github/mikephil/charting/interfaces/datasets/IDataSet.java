// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry serves: a data set's common switches.
package com.github.mikephil.charting.interfaces.datasets;

public interface IDataSet<T> {

    void setHighlightEnabled(boolean enabled);

    boolean isHighlightEnabled();
}

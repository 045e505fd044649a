/*
 * Orders product entries by rate, parsed from strings as floats, from highest to lowest.
 */
package app.task.ui;

import com.galroza.tuitui.net.module.Products;

import java.util.Comparator;

class RateComparator implements Comparator<Products.DataBean> {
    final ProductsUpdater owner;

    RateComparator(ProductsUpdater productsUpdater) {
        owner = productsUpdater;
    }

    @Override
    public int compare(Products.DataBean first, Products.DataBean second) {
        // For example, rates "3.5" and "4.2" return 1, which places the first after the second. A
        // non-numeric rate throws NumberFormatException.
        if (Float.parseFloat(first.getRate()) < Float.parseFloat(second.getRate()))
            return 1;
        return -1;
    }
}

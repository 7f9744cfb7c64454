/*
 * Callback through which the tips adapter reports the adapter position of the tapped row.
 */
package com.rennetix.fixforplayservices.callbacks;

/**
 * Told which row of a list was tapped.
 */
public interface ClickListener {
    void onClick(int position);
}

/*
 * Declares DataBindingInfo, whose only member is an empty public no-argument constructor.
 */
package com.solmedor;

public class DataBindingInfo {

    public DataBindingInfo() {
    }

}

/*
 * Holds three process-wide boolean flags that start false; each setter turns one flag on, and
 * nothing here turns a flag off.
 */
package com.solmedor.data.model.flight.config

object SearchFlags {

    private var firstFlag=false
    private var secondFlag=false
    private var thirdFlag=false

    fun setFirstFlag(){
        this.firstFlag=true
    }

    fun setSecondFlag(){
        this.secondFlag=true
    }

    fun setThirdFlag(){
        this.thirdFlag=true
    }

}

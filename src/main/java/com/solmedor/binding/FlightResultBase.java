/*
 * Base binding for a flight result layout that holds two containers and a RecyclerView, plus four
 * layout variables. Each variable has an abstract setter, a protected field and a getter that
 * returns the field as stored, so a getter gives null until the subclass's setter has run.
 */
package com.solmedor.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmedor.data.model.enums.FlightResult;
import com.solmedor.data.model.flight.search.FlightResultItem;

public abstract class FlightResultBase extends ViewDataBinding {

    public final ConstraintLayout containerDepart;

    public final ConstraintLayout containerReturn;

    public final RecyclerView resultList;

    protected FlightResultBase(Object bindingComponent, View root,   ConstraintLayout containerDepart, ConstraintLayout containerReturn, RecyclerView resultList) {
        // The trailing 0 is the count of observed local fields, so no observable is tracked.
        super( bindingComponent, root                 , 0);

        this.containerDepart = containerDepart;
        this.containerReturn = containerReturn;
        this.resultList = resultList;
    }

    public abstract void setQuery( String query);

    protected String mQuery;

    public String getQuery() { return mQuery; }

    public abstract void setResult( FlightResult result);

    protected FlightResult mResult;

    public FlightResult getResult() { return mResult; }

    public abstract void setExpanded( Boolean expanded);

    protected Boolean mExpanded;

    public Boolean getExpanded() { return mExpanded; }

    public abstract void setResultItem( FlightResultItem resultItem);

    protected FlightResultItem mResultItem;

    public FlightResultItem getResultItem() { return mResultItem; }
}

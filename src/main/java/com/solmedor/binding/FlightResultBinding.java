/*
 * Concrete binding for the flight result layout. Its four setters only store the value in the
 * inherited field: they set no dirty bit and request no rebind. executeBindings clears the flags
 * without writing to any view, so the variables are reachable only through the getters.
 */
package com.solmedor.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmedor.R;
import com.solmedor.data.model.enums.FlightResult;
import com.solmedor.data.model.flight.search.FlightResultItem;

public final class FlightResultBinding extends FlightResultBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // containerDepart and resultList take slots 1 and 2, and slot 0 is the root, so 3 slots
        // are mapped.
        sViewsWithIds.put(R.id.containerDepart,1);
        sViewsWithIds.put(R.id.resultList,2);
    }

    private long mDirtyFlags;

    public FlightResultBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private FlightResultBinding(DataBindingComponent bindingComponent, View view, Object [] bindings) {
        // The root in slot 0 is passed as containerReturn, so containerReturn is the whole layout
        // and contains containerDepart and resultList.
        super(bindingComponent, view,(ConstraintLayout) bindings[1],(ConstraintLayout) bindings[0],(RecyclerView) bindings[2]);

        this.mDirtyFlags = -1L;
        this.containerReturn.setTag(null);

        setRootTag(view);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {

        synchronized (this) {
            // Apart from the constructor's -1, this is the only place the flags are set.
            // hasPendingBindings is therefore true only from construction or invalidateAll until
            // the next executeBindings.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setQuery( String query) {
        this.mQuery = query;
    }
    @Override
    public final void setResultItem( FlightResultItem resultItem) {
        this.mResultItem = resultItem;
    }
    @Override
    public final void setExpanded( Boolean expanded) {
        this.mExpanded = expanded;
    }
    @Override
    public final void setResult( FlightResult result) {
        this.mResult = result;
    }
    @Override
    public final void executeBindings() {
        // Clears the bits set by the constructor and invalidateAll, with no view to write.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * No layout variable of this binding has a BR id, so none is set through here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * This binding observes no fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

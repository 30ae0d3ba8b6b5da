/*
 * Fills the text views of a train-segment row from three inputs: a label, a ValueFormatter and a
 * TrainSegment. Each setter stores its value, sets one bit, notifies observers and requests a
 * rebind. executeBindings then takes and clears the bits under the lock and refreshes only the
 * views whose inputs changed. The bits are 0x1 for label, 0x2 for formatter, 0x4 for segment, and
 * 0x8 from invalidateAll, which refreshes everything.
 */
package com.solmedor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solmedor.R;
import com.solmedor.data.model.train.result.Saloon;
import com.solmedor.data.model.train.result.TrainSegment;
import com.solmedor.util.binding.ValueFormatter;

public final class TrainSegmentBinding2 extends TrainReviewBookBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    private long mDirtyFlags = -1;
    
    private final LinearLayout mRoot;

    static {
        sIncludes = null;
        // Slots 7 to 12 are found by id; slots 1 to 6 are absent from this table, so mapBindings
        // can fill them only from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_train, 7); // container_train → LinearLayout
        sViewsWithIds.put(R.id.train_symbol, 8);    // train_symbol → ImageView
        sViewsWithIds.put(R.id.view_line, 9);       // view_line → View
        sViewsWithIds.put(R.id.textViewIcon_line_end, 10);
        sViewsWithIds.put(R.id.textView_comma, 11);
        sViewsWithIds.put(R.id.divider, 12);
    }

    public TrainSegmentBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private TrainSegmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (LinearLayout) bindings[7],   // container_train
                (View)        bindings[12],   // divider
                (TextView)    bindings[11],   // textView_comma
                (TextView)    bindings[3],
                (TextView)    bindings[10],   // textViewIcon_line_end
                (TextView)    bindings[5],
                (TextView)    bindings[4],
                (TextView)    bindings[6],
                (TextView)    bindings[1],
                (TextView)    bindings[2],
                (ImageView)   bindings[8],    // train_symbol
                (View)        bindings[9]     // view_line
        );
        mRoot = (LinearLayout) bindings[0];
        mRoot.setTag(null);

        // Clears the binding tags on the six views that executeBindings writes text into.
        departureStationTextView.setTag(null);
        saloonTextView.setTag(null);
        trainIdTextView.setTag(null);
        trainNumberTextView.setTag(null);
        labelTextView.setTag(null);
        trainTimeTextView.setTag(null);

        
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x8 lies outside the setter bits but matches the masks 0xc, 0xe and 0x9, so every
            // view is refreshed.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }


    @Override
    public final void setLabel(String Label) {
        this.mLabel = Label;
        // Bit 0x1 is matched only by mask 0x9, so a new label refreshes labelTextView alone.
        synchronized(this) { mDirtyFlags |= 0x1L; }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setFormatter(ValueFormatter formatter) {
        this.mFormatter = formatter;
        // Bit 0x2 is matched only by mask 0xe, so a new formatter recomputes the saloon text and
        // leaves station, number, id and time text alone.
        synchronized(this) { mDirtyFlags |= 0x2L; }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setSegment(TrainSegment segment) {
        this.mSegment = segment;
        // Bit 0x4 matches masks 0xc and 0xe, so a new segment refreshes every segment-derived view
        // but not the label.
        synchronized(this) { mDirtyFlags |= 0x4L; }
        notifyChange();
        super.requestRebind();
    }

    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter running during this pass sets a
            // fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String label = this.mLabel;
        ValueFormatter formatter = this.mFormatter;
        TrainSegment segment = this.mSegment;

        // Non-zero when the formatter, the segment or a full invalidation changed; dirty 0x1 gives
        // 0, so both segment branches are skipped.
        long rebindFlags = 0xeL & dirtyFlags;

        String trainNumberText = null;
        String trainTimeText = null;
        String saloonNameText = null;
        String departureStationName = null;
        String trainNumber = null;
        String trainID = null;
        String trainTime = null;
        String trainArrivalTime = null;



        if (rebindFlags != 0) {

            if ((dirtyFlags & 0xcL) != 0) {

                // With a null segment these values stay null, and the concatenations below then
                // contain the word null.
                if (segment != null) {
                    departureStationName = segment.getDepartureTrainStationNameFa();
                    trainNumber = segment.getTrainNumber();
                    trainID = segment.getTrainID();
                    trainTime = segment.getTrainTime();
                    trainArrivalTime = segment.getTrainArrivalTime();
                }


                trainNumberText = trainNumberTextView.getResources().getString(R.string.train_number) + trainNumber ;

                // Joins arrival time and train time with a spaced dash; for example, 12:40 and
                // 09:10 give 12:40 - 09:10.
                String test = trainArrivalTime + " ";
                test = test + "-";
                test = test + " ";
                trainTimeText = test + trainTime;
            }

            // Read outside the 0xc branch, so a formatter change alone still looks up the current
            // segment's saloon name.
            Saloon outer = null;
            if (segment != null) {
                outer = segment.getSaloon();
            }
            String saloonName = null;
            if (outer != null) {
                saloonName = outer.getName();
            }
            // Without a formatter saloonNameText stays null, so saloonTextView is cleared whenever
            // this block runs.
            if (formatter != null) {
                saloonNameText = ValueFormatter.Companion.defensiveCopy(saloonName);
            }

        }

        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(departureStationTextView, departureStationName);

            TextViewBindingAdapter.setText(trainIdTextView, trainID);

            TextViewBindingAdapter.setText(trainNumberTextView, trainNumberText);


            TextViewBindingAdapter.setText(trainTimeTextView, trainTimeText);
        }

        if (rebindFlags != 0) {
            TextViewBindingAdapter.setText(saloonTextView, saloonNameText);
        }

        if ((dirtyFlags & 9L) != 0) {
            TextViewBindingAdapter.setText(labelTextView, label);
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

/*
 * Binds a PackageFilter and a FilterCounters to the package filter screen. The constructor gets a
 * 52-slot view array from mapBindings and hands the slots to the base class. Slots 0 to 20 are
 * views found by binding tag, slot 21 is the included score binding, and slots 22 upward are found
 * by view id. It then clears the tags and calls invalidateAll. Setters only store a variable, set
 * a bit in dirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object lock, updates just the views tied to them, and feeds and flushes the included
 * score binding in the same pass.
 */
package com.solmedor.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.solmedor.R;
import com.solmedor.data.model.pkg.filter.FilterCounters;
import com.solmedor.data.model.pkg.filter.PackageFilter;

/**
 * All pending work is kept in dirtyFlags, and the two variables come from the inherited fields.
 * The included score binding at slot 21 is touched by invalidateAll, hasPendingBindings and
 * executeBindings alike.
 */
public final class PackageFilterBindingImpl extends PackageFilterBinding  {

  /**
   * The size 52 must equal the slot count passed to mapBindings; the constructor reads indices up
   * to 51.
   */
  private static final ViewDataBinding.IncludedLayouts
  sInclude = new ViewDataBinding.IncludedLayouts(52);

  /**
   * Maps view ids to slot indices for views that carry no binding tag. mapBindings stores each
   * view with a listed id at its mapped slot.
   */
  private static final SparseIntArray sViewsIdMap;

  /**
   * Slot 0 of the binding array; the constructor clears its binding tag.
   */
  private final FrameLayout rootLayout;

  /**
   * Slot 1 of the binding array; sInclude places the score include inside this view.
   */
  private final ConstraintLayout containerLayout;

  /**
   * Bit set of pending work: 0x2 means filterSelection changed, 0x4 means packageFilter changed,
   * and 0x8 means a full refresh. It starts as -1, all bits set, until the constructor's
   * invalidateAll narrows it to 0x8. Every later read and write of the field happens inside
   * synchronized(this).
   */
  private long dirtyFlags = -1L;

  static {
    // The view at slot 1 holds exactly one include, include_package_filter_score, and its binding
    // object is stored at slot 21.
    sInclude.setIncludes(1, new String[] { "include_package_filter_score" }, new int[] { 21 }, new int[] { com.solmedor.R.layout.include_package_filter_score });
    // Slots 22 to 51 are filled by id lookup. A listed id that mapBindings does not find in the
    // inflated tree leaves its slot null.
    sViewsIdMap = new SparseIntArray();
    sViewsIdMap.put(R.id.guideline_04, 22);
    sViewsIdMap.put(R.id.guideline_96, 23);
    sViewsIdMap.put(R.id.guideline_toolbar, 24);
    sViewsIdMap.put(R.id.guideline_top, 25);
    sViewsIdMap.put(R.id.toolbar, 26);
    sViewsIdMap.put(R.id.scrollView, 27);
    sViewsIdMap.put(R.id.guideline_s, 28);
    sViewsIdMap.put(R.id.guideline_e, 29);
    sViewsIdMap.put(R.id.textView_rate_price, 30);
    sViewsIdMap.put(R.id.textView_star_raiting, 31);
    sViewsIdMap.put(R.id.linearLayout_star_list, 32);
    sViewsIdMap.put(R.id.textView_score_range, 33);
    sViewsIdMap.put(R.id.line13, 34);
    sViewsIdMap.put(R.id.divider_star, 35);
    sViewsIdMap.put(R.id.textView_hotelTypeLabel, 36);
    sViewsIdMap.put(R.id.textViewIcon_selectedHotelType, 37);
    sViewsIdMap.put(R.id.line17, 38);
    sViewsIdMap.put(R.id.divider_chains, 39);
    sViewsIdMap.put(R.id.textView_chains, 40);
    sViewsIdMap.put(R.id.textViewIcon_property, 41);
    sViewsIdMap.put(R.id.line18, 42);
    sViewsIdMap.put(R.id.divider_location, 43);
    sViewsIdMap.put(R.id.textView_location, 44);
    sViewsIdMap.put(R.id.textViewIcon_selectedLocation, 45);
    sViewsIdMap.put(R.id.line19, 46);
    sViewsIdMap.put(R.id.divider_price, 47);
    sViewsIdMap.put(R.id.textView_Price, 48);
    sViewsIdMap.put(R.id.textViewIcon_selectedPrice, 49);
    sViewsIdMap.put(R.id.line20, 50);
    sViewsIdMap.put(R.id.divider_rating, 51);
  }

  /**
   * mapBindings walks the view tree under root once and returns the 52-slot array that the private
   * constructor distributes.
   */
  public PackageFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sInclude, sViewsIdMap));
  }
  private PackageFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast to the type of the matching base-constructor parameter and passed by
    // position. This argument order must track that parameter list exactly.
    super(bindingComponent, root, (android.widget.Button) bindings[51]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (com.solmedor.view.customview.CustomToolbar) bindings[26]
        , (androidx.constraintlayout.widget.Guideline) bindings[22]
        , (androidx.constraintlayout.widget.Guideline) bindings[23]
        , (androidx.constraintlayout.widget.Guideline) bindings[29]
        , (androidx.constraintlayout.widget.Guideline) bindings[28]
        , (androidx.constraintlayout.widget.Guideline) bindings[24]
        , (androidx.constraintlayout.widget.Guideline) bindings[25]
        , (com.solmedor.binding.PackageFilterBindingBase) bindings[21]
        , (android.view.View) bindings[34]
        , (android.view.View) bindings[38]
        , (android.view.View) bindings[42]
        , (android.view.View) bindings[50]
        , (android.view.View) bindings[46]
        , (android.widget.LinearLayout) bindings[32]
        , (androidx.core.widget.NestedScrollView) bindings[27]
        , (android.widget.TextView) bindings[40]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[36]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[41]
        , (android.widget.TextView) bindings[37]
        , (android.widget.TextView) bindings[45]
        , (android.widget.TextView) bindings[49]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[44]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[48]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[6]
        );
    // The binding tags on slots 0 to 20 only serve mapBindings in finding the views. They are
    // cleared once the views are held, so the views keep no leftover tags.
    this.selectedTypeRow.setTag(null);
    this.propertyRow.setTag(null);
    this.priceRow.setTag(null);
    this.ratingRow.setTag(null);
    this.starRow.setTag(null);
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.containerLayout.setTag(null);
    this.propertyValue.setTag(null);
    this.priceRateValue.setTag(null);
    this.starRateValue.setTag(null);
    this.ratingValue.setTag(null);
    this.locationValue.setTag(null);
    this.ratingLabel.setTag(null);
    this.starLabel.setTag(null);
    this.breakfastLabel.setTag(null);
    this.selectedValueText.setTag(null);
    this.chainsValue.setTag(null);
    this.selectedChainsValue.setTag(null);
    this.selectedPriceValue.setTag(null);
    this.ratingValueSecond.setTag(null);
    this.starValueSecond.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // Marks everything dirty so the first pass fills every view, even if neither setter is ever
    // called.
    invalidateAll();
  }

  /**
   * Replaces the flags with 0x8 rather than OR-ing it in, because a full refresh covers the other
   * work. For example, 0x8 & 0xc and 0x8 & 0xa are both nonzero, so every block in executeBindings
   * runs. The included binding is invalidated too, so its views refresh in the same pass.
   */
  @Override
  public final void invalidateAll() {
    // 0x8 marks every binding as dirty
    synchronized(this) {
        dirtyFlags = 0x8L;
    }
    includeScore.invalidateAll();
    requestRebind();
  }

  /**
   * Returns true while this binding or the included score binding has unflushed work. The included
   * binding is queried after the lock is released, so this object's lock is never held while
   * calling into it.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (includeScore.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Sets bit 0x2, which executeBindings tests only in its 0xa mask. A selection change alone
   * therefore reaches includeScore.setFilterOptions and skips every outer view update.
   */
  @Override
  public final void setFilterSelection(@Nullable FilterCounters FilterSelection) {
    this.filterSelection = FilterSelection;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyChange();
    super.requestRebind();
  }
  /**
   * Sets bit 0x4, which lies in the 0xc mask, so the next pass recolours the rows, rewrites the
   * four selection texts and passes the filter to includeScore. Because 0x4 & 0xa is 0,
   * setFilterOptions is not called for this change alone.
   */
  @Override
  public final void setPackageFilter(@Nullable PackageFilter PackageFilter) {
    this.packageFilter = PackageFilter;
    synchronized(this) {
        dirtyFlags |= 0x4L;
    }
    notifyChange();
    super.requestRebind();
  }

  /**
   * Copies the flags and clears the field under the lock. A setter that runs during this pass then
   * sets a fresh bit and triggers another pass instead of being lost. Both variables are read once
   * into locals, and every value is computed before any view is touched.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    com.solmedor.data.model.pkg.filter.FilterCounters filterSelection = this.filterSelection;
    com.solmedor.data.model.pkg.filter.PackageFilter packageFilter = this.packageFilter;
    // 0x4: packageFilter changed, 0x8: everything invalidated
    long packageFilterDirtyFlags = dirtyFlags & 0xcL;
    // These defaults remain when packageFilter is null: every flag false and every string null.
    // That yields colorBlueAccent text, the background_star_raiting drawable and the
    // R.string.selected fallback texts.
    java.lang.String packageFilterSelectedChainName = null;
    java.lang.String packageFilterSortOrder = null;
    java.lang.String packageFilterSearchQuery = null;
    java.lang.String packageFilterSelectedPropertyName = null;
    boolean packageFilterDirect = false;
    boolean packageFilterPromoted = false;
    boolean packageFilterTopRated = false;
    boolean packageFilterHasBreakfast = false;
    boolean packageFilterHasInsurance = false;
    boolean packageFilterSelectedChainNameNull = false;
    boolean packageFilterSortOrderNull = false;
    boolean packageFilterSelectedPropertyNameNull = false;
    int starLabelTextColor = 0;
    int starValueSecondTextColor = 0;
    int priceRateValueTextColor = 0;
    int ratingValueTextColor = 0;
    int ratingLabelTextColor = 0;
    int ratingValueSecondTextColor = 0;
    int breakfastLabelTextColor = 0;
    int locationValueTextColor = 0;
    int propertyValueTextColor = 0;
    int starRateValueTextColor = 0;
    Drawable starRowBackground = null;
    Drawable propertyRowBackground = null;
    Drawable ratingRowBackground = null;
    Drawable priceRowBackground = null;
    Drawable selectedTypeRowBackground = null;
    java.lang.String selectedValueTextText = null;
    java.lang.String selectedPriceValueText = null;
    java.lang.String selectedChainsValueText = null;
    java.lang.String chainsValueText = null;

    // Outer-view values are computed only here. When neither 0x4 nor 0x8 is set, the locals keep
    // their defaults, and the block that applies them is skipped by the same mask.
    if (packageFilterDirtyFlags != 0) {
        if (packageFilter != null) {
            packageFilterSelectedChainName = packageFilter.selectedChainName;
            packageFilterSortOrder = packageFilter.sortOrder;
            packageFilterSearchQuery = packageFilter.searchQuery;
            packageFilterDirect = packageFilter.isDirect;
            packageFilterPromoted = packageFilter.isPromoted;
            packageFilterTopRated = packageFilter.isTopRated;
            packageFilterHasBreakfast = packageFilter.hasBreakfast;
            packageFilterSelectedPropertyName = packageFilter.selectedPropertyName;
            packageFilterHasInsurance = packageFilter.hasInsurance;
        }
        if (packageFilterDirtyFlags != 0) {
            if (packageFilterDirect) {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x200000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x100000L;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            if (packageFilterPromoted) {
                    dirtyFlags |= 0x800000L;
                    dirtyFlags |= 0x2000000L;
                    dirtyFlags |= 0x20000000000L;
            }
            else {
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x1000000L;
                    dirtyFlags |= 0x10000000000L;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            if (packageFilterTopRated) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x2000000000L;
                    dirtyFlags |= 0x8000000000L;
            }
            else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x1000000000L;
                    dirtyFlags |= 0x4000000000L;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            if (packageFilterHasBreakfast) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x8000000L;
                    dirtyFlags |= 0x800000000L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x4000000L;
                    dirtyFlags |= 0x400000000L;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            if (packageFilterHasInsurance) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000000L;
            }
            else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000000L;
            }
        }

        // The null checks are taken once here and reused by the text block after this one.
        packageFilterSelectedChainNameNull = (packageFilterSelectedChainName) == (null);
        packageFilterSortOrderNull = (packageFilterSortOrder) == (null);

        // Example: when isDirect is true, starLabel and starValueSecond get colorWhite and starRow
        // gets background_star_raiting_primary. When it is false, they get colorBlueAccent and
        // background_star_raiting. Each flag below follows the same white-on-primary versus
        // accent-on-plain rule for its own views.
        starLabelTextColor = packageFilterDirect ? getColorFromResource(starLabel, R.color.colorWhite) : getColorFromResource(starLabel, R.color.colorBlueAccent);
        starRowBackground = AppCompatResources.getDrawable(starRow.getContext(), packageFilterDirect ? R.drawable.background_star_raiting_primary : R.drawable.background_star_raiting);
        starValueSecondTextColor = packageFilterDirect ? getColorFromResource(starValueSecond, R.color.colorWhite) : getColorFromResource(starValueSecond, R.color.colorBlueAccent);

        // isPromoted decides the priceRateValue and ratingValue colours and the propertyRow
        // background. hasBreakfast covers priceRow, and hasInsurance covers selectedTypeRow.
        priceRateValueTextColor = packageFilterPromoted ? getColorFromResource(priceRateValue, R.color.colorWhite) : getColorFromResource(priceRateValue, R.color.colorBlueAccent);
        propertyRowBackground = AppCompatResources.getDrawable(propertyRow.getContext(), packageFilterPromoted ? R.drawable.background_star_raiting_primary : R.drawable.background_star_raiting);
        ratingValueTextColor = getColorFromResource(ratingValue, packageFilterPromoted ? R.color.colorWhite : R.color.colorBlueAccent);

        ratingRowBackground = AppCompatResources.getDrawable(ratingRow.getContext(), packageFilterTopRated ? R.drawable.background_star_raiting_primary : R.drawable.background_star_raiting);
        ratingLabelTextColor = packageFilterTopRated ? getColorFromResource(ratingLabel, R.color.colorWhite) : getColorFromResource(ratingLabel, R.color.colorBlueAccent);
        ratingValueSecondTextColor = packageFilterTopRated ? getColorFromResource(ratingValueSecond, R.color.colorWhite) : getColorFromResource(ratingValueSecond, R.color.colorBlueAccent);

        breakfastLabelTextColor = packageFilterHasBreakfast ? getColorFromResource(breakfastLabel, R.color.colorWhite) : getColorFromResource(breakfastLabel, R.color.colorBlueAccent);
        locationValueTextColor = getColorFromResource(locationValue, packageFilterHasBreakfast ? R.color.colorWhite : R.color.colorBlueAccent);
        priceRowBackground = AppCompatResources.getDrawable(priceRow.getContext(), packageFilterHasBreakfast ? R.drawable.background_star_raiting_primary : R.drawable.background_star_raiting);

        packageFilterSelectedPropertyNameNull = (packageFilterSelectedPropertyName) == (null);

        propertyValueTextColor = getColorFromResource(propertyValue, packageFilterHasInsurance ? R.color.colorWhite : R.color.colorBlueAccent);
        selectedTypeRowBackground = AppCompatResources.getDrawable(selectedTypeRow.getContext(), packageFilterHasInsurance ? R.drawable.background_star_raiting_primary : R.drawable.background_star_raiting);
        starRateValueTextColor = getColorFromResource(starRateValue, packageFilterHasInsurance ? R.color.colorWhite : R.color.colorBlueAccent);

        if ((dirtyFlags & 0xcL) != 0) {
            if (packageFilterSelectedChainNameNull) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            if (packageFilterSortOrderNull) {
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x80000000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x40000000L;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            if (packageFilterSelectedPropertyNameNull) {
                    dirtyFlags |= 0x200000000L;
            }
            else {
                    dirtyFlags |= 0x100000000L;
            }
        }
    }

    // Uses the same mask as the computation block, so the null flags read here were set in this
    // pass.
    if ((dirtyFlags & 0xcL) != 0) {
        // A null name falls back to R.string.selected. An empty string is not null, so it shows as
        // empty text. selectedPriceValue shows the price choice (searchQuery), selectedChainsValue
        // the location (sortOrder).
        selectedValueTextText = packageFilterSelectedChainNameNull ? selectedValueText.getResources().getString(R.string.selected) : packageFilterSelectedChainName;
        selectedPriceValueText = packageFilterSearchQuery == null ? selectedPriceValue.getResources().getString(R.string.selected) : packageFilterSearchQuery;
        selectedChainsValueText = packageFilterSortOrderNull ? selectedChainsValue.getResources().getString(R.string.selected) : packageFilterSortOrder;
        chainsValueText = packageFilterSelectedPropertyNameNull ? chainsValue.getResources().getString(R.string.selected) : packageFilterSelectedPropertyName;
    }

    // Applies every outer-view value together. includeScore.setFilter receives the same
    // packageFilter reference, null included.
    if ((dirtyFlags & 0xcL) != 0) {
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.selectedTypeRow, selectedTypeRowBackground);
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.propertyRow, propertyRowBackground);
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.priceRow, priceRowBackground);
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ratingRow, ratingRowBackground);
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.starRow, starRowBackground);
        this.includeScore.setFilter(packageFilter);
        this.propertyValue.setTextColor(propertyValueTextColor);
        this.priceRateValue.setTextColor(priceRateValueTextColor);
        this.starRateValue.setTextColor(starRateValueTextColor);
        this.ratingValue.setTextColor(ratingValueTextColor);
        this.locationValue.setTextColor(locationValueTextColor);
        this.ratingLabel.setTextColor(ratingLabelTextColor);
        this.starLabel.setTextColor(starLabelTextColor);
        this.breakfastLabel.setTextColor(breakfastLabelTextColor);
        // TextViewBindingAdapter.setText leaves a view alone when its current text already equals
        // the new one, so repeated passes with unchanged strings do not reset the text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedValueText, selectedValueTextText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chainsValue, chainsValueText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedChainsValue, selectedChainsValueText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedPriceValue, selectedPriceValueText);
        this.ratingValueSecond.setTextColor(ratingValueSecondTextColor);
        this.starValueSecond.setTextColor(starValueSecondTextColor);
    }
    // 0x2: filterSelection changed, 0x8: everything invalidated
    if ((dirtyFlags & 0xaL) != 0) {
        // Example: after only setFilterSelection the flags are 0x2. Since 0x2 & 0xa is 2, this
        // call runs, while 0x2 & 0xc is 0, so the outer-view blocks above were skipped.
        this.includeScore.setFilterOptions(filterSelection);
    }
    // Flushes the included binding's pending work now, inside this pass, after both of its inputs
    // have been set.
    executeBindingsOn(includeScore);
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

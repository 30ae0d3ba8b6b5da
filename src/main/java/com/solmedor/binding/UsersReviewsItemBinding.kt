/*
 * Binds one user review to its row: the submitter name, the content, three short texts read from
 * the review item, and the submit date shown in the Persian calendar. setReviewItem and
 * setResourceProvider each store a value, set their own dirty bit (0x1 or 0x2) and request a
 * rebind. invalidateAll sets 0x4, and the constructor calls it so the first pass binds everything.
 * executeBindings snapshots and clears the bits, redoes the text views when 0x1 or 0x4 is set and
 * the date view when any of the three is set, and hides each short text that is empty.
 */
package com.solmedor.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.solmedor.data.model.hotel.details.UsersReviewsItem
import com.solmedor.util.binding.ValueFormatter
import saman.zamani.persiandate.PersianDateFormat

class UsersReviewsItemBinding : ItemUsersReviewsBinding {
	@Suppress("UNUSED_PARAMETER")
	constructor(bindingComponent : DataBindingComponent?, root : View) : this(bindingComponent, root, 
			mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds))
	/**
	 * Slots 7 to 13 come from sViewsWithIds. Every cast has to follow the superclass parameter
	 * order.
	 */
	private constructor(bindingComponent : DataBindingComponent?, root : View, bindings : Array<Any?>) 
			: super(bindingComponent, root, 
			bindings[7] as Guideline, 
			bindings[8] as Guideline, 
			bindings[9] as ImageView, 
			bindings[0] as ConstraintLayout, 
			bindings[10] as ConstraintLayout, 
			bindings[3] as TextView, 
			bindings[2] as TextView, 
			bindings[12] as TextView, 
			bindings[1] as TextView, 
			bindings[6] as TextView, 
			bindings[11] as TextView, 
			bindings[5] as TextView, 
			bindings[4] as TextView, 
			bindings[13] as View
			) {
		this.ratingText.setTag(null)
		this.nameText.setTag(null)
		this.dateText.setTag(null)
		this.commentText.setTag(null)
		this.titleText.setTag(null)
		this.prosText.setTag(null)
		this.consText.setTag(null)
		setRootTag(root)
		invalidateAll()
	}
	
	/**
	 * No layout variable of this binding has a BR id, so none is set through here.
	 */
	override fun setVariable(variableId: Int, variable: Any?): Boolean {
		return false
	}

	/**
	 * This binding observes no fields.
	 */
	override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
		return false
	}

	/**
	 * Bit 0x4 falls inside both the 0x5 text mask and the 0x7 date mask, so a full rebind redoes
	 * every view.
	 */
	override fun invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x4L
		}
		requestRebind()
	}
	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			if (mDirtyFlags != 0L) {
				return true
			}
		}
		return false
	}

	/**
	 * Bit 0x1 redoes the texts and also the date, because the date is read from the item.
	 */
	override fun setReviewItem(reviewItem: UsersReviewsItem?) {
		this.mReviewItem = reviewItem
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 0x1L
		}
		notifyChange()
		super.requestRebind()
	}
	/**
	 * Bit 0x2 alone redoes only the date view. The provider is only tested for null before
	 * formatting and is never read otherwise.
	 */
	override fun setResourceProvider(resourceProvider: ValueFormatter?) {
		this.mResourceProvider = resourceProvider
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 0x2L
		}
		notifyChange()
		super.requestRebind()
	}

	override fun executeBindings() {
		var nameTextAndroidStringCommentText: String? = null
		var commentText: String? = null
		var consText: String? = null
		var titleText: String? = null
		var prosText: String? = null
		var dateText: String? = null
		var consTextGoneLengthE0Int: Int = 0
		var titleTextGoneLengthE0Int: Int = 0
		var prosTextGoneLengthE0Int: Int = 0
		var titleTextGoneLengthE0: Boolean = false
		var consTextGoneLengthE0: Boolean = false
		var prosTextGoneLengthE0: Boolean = false
		// The flags are taken and cleared under the lock, so setters called during this pass set
		// bits for the next one.
		var dirtyFlags = synchronized(this) {
				val result = mDirtyFlags
				mDirtyFlags = 0L
				result
		}
		val reviewItem = mReviewItem
		var timePfd : String? = null
		val resourceProvider = mResourceProvider

		if ((dirtyFlags and 0x7L) != 0L) {

			// Texts are read only when the item changed or a full rebind was requested. A null
			// item leaves them all null, which blanks the views and hides the three short texts.
			if ((dirtyFlags and 0x5L) != 0L) {
				if (reviewItem != null) {
					// read reviewItem.submitterName
					nameTextAndroidStringCommentText = reviewItem.submitterName
					// read reviewItem.content
					commentText = reviewItem.content
					// read reviewItem.priceType
					consText = reviewItem.priceType
					// read reviewItem.travelType
					titleText = reviewItem.travelType
					// read reviewItem.travelSeason
					prosText = reviewItem.travelSeason
				}


				// read (reviewItem.title).length()
				val titleTextLength = titleText?.length ?: 0
				// read (reviewItem.pros).length()
				val prosTextLength = prosText?.length ?: 0
				// read (reviewItem.cons).length()
				val consTextLength = consText?.length ?: 0


				// A text counts as present only with at least one character, and null counts as
				// length 0. For example, travelType "" or null gives false, which later becomes
				// visibility 0x8, while any non-empty value gives 0x0.
				titleTextGoneLengthE0 = (titleTextLength) > (0)
				prosTextGoneLengthE0 = (prosTextLength) > (0)
				consTextGoneLengthE0 = (consTextLength) > (0)


				if((dirtyFlags and 0x5L) != 0L) {
					if(titleTextGoneLengthE0) {
							dirtyFlags = dirtyFlags or 0x40L
					}
					else {
							dirtyFlags = dirtyFlags or 0x20L
					}
				}
				if((dirtyFlags and 0x5L) != 0L) {
					if(prosTextGoneLengthE0) {
							dirtyFlags = dirtyFlags or 0x100L
					}
					else {
							dirtyFlags = dirtyFlags or 0x80L
					}
				}
				if((dirtyFlags and 0x5L) != 0L) {
					if(consTextGoneLengthE0) {
							dirtyFlags = dirtyFlags or 0x10L
					}
					else {
							dirtyFlags = dirtyFlags or 0x8L
					}
				}

				// read ((reviewItem.title).length()) > (0)
				titleTextGoneLengthE0Int = if(titleTextGoneLengthE0) 0x0 else 0x8
				// read ((reviewItem.pros).length()) > (0)
				prosTextGoneLengthE0Int = if(prosTextGoneLengthE0) 0x0 else 0x8
				// read ((reviewItem.cons).length()) > (0)
				consTextGoneLengthE0Int = if(consTextGoneLengthE0) 0x0 else 0x8
			}
			// read reviewItem.date
			dateText = reviewItem?.submitDate
			// A null reviewItem also gives a null date.
			val date = dateText

			// Without a provider or a date, timePfd stays null and the date view is cleared.
			if (resourceProvider != null && date != null) {
				// shows the review date in the Persian calendar
				timePfd = PersianDateFormat("Y/m/d").format(PersianDateFormat.parseGrg(date!!, "yyyy-MM-dd"))
			}
		}
		// A pass with only 0x2 set skips this block, so texts and visibility stay as the last item
		// left them.
		if ((dirtyFlags and 0x5L) != 0L) {

			TextViewBindingAdapter.setText(this.nameText, nameTextAndroidStringCommentText)
			TextViewBindingAdapter.setText(this.commentText, commentText)
			TextViewBindingAdapter.setText(this.titleText, titleText)
			// 0x0 is View.VISIBLE and 0x8 is View.GONE, so an empty field takes no space in the
			// row.
			this.titleText.setVisibility(titleTextGoneLengthE0Int)
			TextViewBindingAdapter.setText(this.prosText, prosText)
			this.prosText.setVisibility(prosTextGoneLengthE0Int)
			TextViewBindingAdapter.setText(this.consText, consText)
			this.consText.setVisibility(consTextGoneLengthE0Int)
		}
		// This runs for any bit, including 0x2 alone, so the date view is rewritten every time the
		// provider changes.
		if ((dirtyFlags and 0x7L) != 0L) {
			TextViewBindingAdapter.setText(this.dateText, timePfd)
		}
	}
	companion object {
		private val sIncludes : ViewDataBinding.IncludedLayouts?
		private val sViewsWithIds : SparseIntArray?
		init {
				sIncludes = null
				// Maps each layout id to its slot in the bindings array, matching the casts in the
				// private constructor. None of these views is filled in executeBindings.
				sViewsWithIds  = SparseIntArray()
				sViewsWithIds!!.put(com.solmedor.R.id.guideline_33, 7)
				sViewsWithIds!!.put(com.solmedor.R.id.guideline_66, 8)
				sViewsWithIds!!.put(com.solmedor.R.id.imageView, 9)
				sViewsWithIds!!.put(com.solmedor.R.id.show_more, 10)
				sViewsWithIds!!.put(com.solmedor.R.id.reviews_pros_title, 11)
				sViewsWithIds!!.put(com.solmedor.R.id.reviews_cons_text, 12)
				sViewsWithIds!!.put(com.solmedor.R.id.view_line, 13)
		}
	}
	// variables
	private var mDirtyFlags : Long = -0x1L

	}

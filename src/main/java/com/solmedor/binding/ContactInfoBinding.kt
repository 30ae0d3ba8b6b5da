/*
 * Adds live validation to the contact form's first name, last name and email inputs, checking each
 * edit against a pattern held by the UserInputValidator given to setUserData. The constructor
 * creates three TextChangedListener objects with source ids 1 to 3 and calls invalidateAll, so the
 * next executeBindings attaches them as after-text-changed watchers. onTextChanged reads userData
 * on every call, so setUserData may run before or after the watchers are attached. Errors are
 * shown on the input layouts reached through userData.binding, not on this binding's own fields.
 */
package com.solmedor.binding

import android.text.TextUtils
import android.text.Editable
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.solmedor.R
import com.solmedor.data.model.user.UserInputValidator
import com.solmedor.listener.TextChangedListener
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class ContactInfoBinding : UserFormBaseBinding, TextChangedListener.TextChangedCallback {
	@Suppress("UNUSED_PARAMETER")
	constructor(bindingComponent : DataBindingComponent?, root : View) : this(bindingComponent, root, 
			mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds))
	/**
	 * Slots 4 to 20 of the bindings array come from sViewsWithIds, and slots 0 to 3 hold the
	 * container and the three text inputs. Each slot is cast to the type the superclass expects at
	 * that position, so reordering views in the layout means changing these casts too.
	 */
	private constructor(bindingComponent : DataBindingComponent?, root : View, bindings : Array<Any?>) 
			: super(bindingComponent, root, 
			bindings[11] as MaterialCardView, 
			bindings[6] as TextView, 
			bindings[0] as ConstraintLayout, 
			bindings[2] as TextInputEditText, 
			bindings[1] as TextInputEditText, 
			bindings[3] as TextInputEditText, 
			bindings[17] as EditText, 
			bindings[5] as Guideline, 
			bindings[4] as Guideline, 
			bindings[8] as View, 
			bindings[10] as View, 
			bindings[18] as View, 
			bindings[20] as View, 
			bindings[13] as LinearLayout, 
			bindings[12] as LinearLayout, 
			bindings[9] as TextInputLayout, 
			bindings[7] as TextInputLayout, 
			bindings[19] as TextInputLayout, 
			bindings[16] as TextInputLayout, 
			bindings[15] as TextView, 
			bindings[14] as TextView
			) {
		// The tags used to find these views are cleared, then setRootTag tags the root with this
		// binding.
		this.formContainer.setTag(null)
		this.firstNameInput.setTag(null)
		this.lastNameInput.setTag(null)
		this.emailInput.setTag(null)
		setRootTag(root)
		// listeners
		mCallback2 = TextChangedListener(this, 2)
		mCallback3 = TextChangedListener(this, 3)
		mCallback1 = TextChangedListener(this, 1)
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
	 * Overwrites all pending bits with 0x2. A pending 0x1 from setUserData is dropped, which loses
	 * nothing because executeBindings never reads that bit.
	 */
	override fun invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x2L
		}
		requestRebind()
	}
	/**
	 * True after setUserData even though bit 0x1 alone binds nothing.
	 */
	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			if (mDirtyFlags != 0L) {
				return true
			}
		}
		return false
	}

	/**
	 * Flags bit 0x1 and schedules a pass, but the pass changes no view for that bit.
	 */
	override fun setUserData(userData: UserInputValidator?) {
		this.userData = userData
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 0x1L
		}
		notifyChange()
		super.requestRebind()
	}

	/**
	 * The flags are copied and cleared under the lock, so a setter called during the pass sets
	 * bits for the next pass instead of losing them.
	 */
	override fun executeBindings() {
		val dirtyFlags = synchronized(this) {
				val result = mDirtyFlags
				mDirtyFlags = 0L
				result
		}
		// Watchers are attached only on a full rebind. A setUserData call changes no view, because
		// onTextChanged reads userData each time it runs.
		if ((dirtyFlags and 0x2L) != 0L) {

			TextViewBindingAdapter.setTextWatcher(this.firstNameInput, null, null, mCallback2, null)
			TextViewBindingAdapter.setTextWatcher(this.lastNameInput, null, null, mCallback1, null)
			TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, mCallback3, null)
		}
	}
	companion object {
		private val sIncludes : ViewDataBinding.IncludedLayouts?
		private val sViewsWithIds : SparseIntArray?
		init {
				sIncludes = null
				// Maps each layout id to its slot in the bindings array. The container and the
				// three inputs are absent here and take slots 0 to 3.
				sViewsWithIds  = SparseIntArray()
				sViewsWithIds!!.put(com.solmedor.R.id.guideline_div_start1, 4)
				sViewsWithIds!!.put(com.solmedor.R.id.guideline_div_end1, 5)
				sViewsWithIds!!.put(com.solmedor.R.id.contact_into_label, 6)
				sViewsWithIds!!.put(com.solmedor.R.id.text_input_contactName, 7)
				sViewsWithIds!!.put(com.solmedor.R.id.line3, 8)
				sViewsWithIds!!.put(com.solmedor.R.id.text_input_contactFamily, 9)
				sViewsWithIds!!.put(com.solmedor.R.id.line3_5, 10)
				sViewsWithIds!!.put(com.solmedor.R.id.cardView_phone_number, 11)
				sViewsWithIds!!.put(com.solmedor.R.id.linear_phoneNumber, 12)
				sViewsWithIds!!.put(com.solmedor.R.id.linear_country_code, 13)
				sViewsWithIds!!.put(com.solmedor.R.id.text_view_country_flag, 14)
				sViewsWithIds!!.put(com.solmedor.R.id.text_view_country_code, 15)
				sViewsWithIds!!.put(com.solmedor.R.id.text_input_phoneNumber, 16)
				sViewsWithIds!!.put(com.solmedor.R.id.editText_phoneNumber, 17)
				sViewsWithIds!!.put(com.solmedor.R.id.line4, 18)
				sViewsWithIds!!.put(com.solmedor.R.id.text_input_email, 19)
				sViewsWithIds!!.put(com.solmedor.R.id.line5, 20)
		}
	}
	// variables
	private var mDirtyFlags : Long = -0x1L
	// listeners
	private val mCallback2 : TextViewBindingAdapter.AfterTextChanged
	private val mCallback3 : TextViewBindingAdapter.AfterTextChanged
	private val mCallback1 : TextViewBindingAdapter.AfterTextChanged

	// validates the edited field and shows or clears the error on its input layout
	override fun onTextChanged(mSourceId: Int, callbackArg0: Editable?) {
		// localize variables for thread safety
		val userData = this.userData
		// A null Editable throws at the !! below. A null userData skips validation entirely.
		when (mSourceId) {
			// Last-name edits: empty text or text matching mixedNamePattern clears the error, and
			// any other non-empty text sets the name error string from the fragment's resources.
			1 -> {
				if (userData != null) {
					if (!TextUtils.isEmpty(callbackArg0!!.toString())
							&& !userData.mixedNamePattern.matcher(callbackArg0).matches()) {
						userData.binding?.contactInfo?.lastNameLayout
								?.setError(userData.fragment.getString(R.string.error_msg_please_insert_correct_name))
					} else {
						userData.binding?.contactInfo?.lastNameLayout?.setError(null)
					}
				}
			}
			// The same check as branch 1, applied to firstNameLayout.
			2 -> {
				if (userData != null) {
					if (!TextUtils.isEmpty(callbackArg0!!.toString())
							&& !userData.mixedNamePattern.matcher(callbackArg0).matches()) {
						userData.binding?.contactInfo?.firstNameLayout
								?.setError(userData.fragment.getString(R.string.error_msg_please_insert_correct_name))
					} else {
						userData.binding?.contactInfo?.firstNameLayout?.setError(null)
					}
				}
			}
			// Email edits use emailPattern. Clearing the field removes any error already shown
			// instead of flagging the empty field.
			3 -> {
				if (userData != null) {
					if (!TextUtils.isEmpty(callbackArg0!!.toString())
							&& !userData.emailPattern.matcher(callbackArg0).matches()) {
						userData.binding?.contactInfo?.emailLayout
								?.setError(userData.fragment.getString(R.string.error_msg_please_insert_correct_email))
					} else {
						userData.binding?.contactInfo?.emailLayout?.setError(null)
					}
				}
			}
		}
	}
	}

/*
 * A six-field code entry view that keeps one character per field in a shared array and exposes
 * them joined as verificationCode. After each edit, a field stores its first character, or a space
 * when empty, and posts a 100 ms delayed focus move to the next field, up to the sixth. A tap on
 * the resend label starts a countdown that shows the seconds left once per second and, at zero,
 * hides the timer and shows resend again. Both the focus moves and the countdown ticks are posted
 * with Handler on the current thread's looper.
 */
package com.solmedor.view.customview

import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.solmedor.R
import kotlinx.android.synthetic.main.custom_verification.view.*

class CustomVerification @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : ConstraintLayout(context, attrs) {
    // Slot i mirrors field i, so verificationCode is always six characters long.
    private val code   = CharArray(6)
    private val inflater  = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private val rootView  = inflater.inflate(R.layout.custom_verification, this, true)

    // Kept for the string lookup in updateCountdown.
    val ctx = context

    // Counted down once per second; each resend starts it again from 60.
    private var secondsLeft = 60

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CustomVerification)
        rootView.editText_first.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The slot holds the field's first character; s!! throws if the Editable is null.
                code[0] = s!!.firstOrNull() ?: ' '

                // The focus move is posted whether the edit added or removed text.
                Handler().postDelayed(FocusSecondFieldRunnable(rootView), 100)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        rootView.editText_secound.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                code[1] = s!!.firstOrNull() ?: ' '

                Handler().postDelayed(FocusThirdFieldRunnable(rootView), 100)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        rootView.editText_third.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                code[2] = s!!.firstOrNull() ?: ' '

                Handler().postDelayed(FocusForthFieldRunnable(rootView), 100)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        rootView.editText_forth.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                code[3] = s!!.firstOrNull() ?: ' '

                Handler().postDelayed(FocusFifthFieldRunnable(rootView), 100)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        rootView.editText_fifth.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                code[4] = s!!.firstOrNull() ?: ' '

                Handler().postDelayed(FocusSixthFieldRunnable(rootView), 100)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // The sixth field is last, so it stores its slot and posts no focus move.
        rootView.editText_sixth.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                code[5] = s!!.firstOrNull() ?: ' '
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        rootView.textView_resendActiveCode.setOnClickListener(this::onResendClick)
        a.recycle()

        code[0] = ' '
        code[1] = ' '
        code[2] = ' '
        code[3] = ' '
        code[4] = ' '
        code[5] = ' '
    }

    // INVISIBLE keeps the timer's layout space while resend is shown.
    private fun startCountdown(){
        if (secondsLeft == 0){
            rootView.textView_resendActiveCode.visibility = View.VISIBLE
            rootView.textView_timeoutActiveCode.visibility = View.INVISIBLE
            return
        }

        Handler().postDelayed({ updateCountdown() }, 1000)
    }

    // The label shows the value before the decrement. Starting from 60, it shows 60 one second
    // after the tap and 1 at sixty seconds. The count then reaches 0, and startCountdown swaps the
    // views right away.
    private fun updateCountdown(){
        rootView.textView_timeoutActiveCode.text = "$secondsLeft ${ctx.resources.getString(R.string.timeout_unit_abbreviation)}"
        secondsLeft -- //Minus one

        startCountdown()
    }

    // The only place the countdown starts. The tapped view is the resend label, so it is hidden
    // while the timer runs.
    private fun onResendClick(view: View){
        view.visibility = View.INVISIBLE
        secondsLeft = 60
        rootView.textView_timeoutActiveCode.visibility = View.VISIBLE

        startCountdown()
    }

    // Built again from the slots on every read.
    val verificationCode: String
        get() {
            return String(code)
        }

    // substring(i) passes each field the rest of the string from index i, not a single character.
    // For "123456", the first field gets "123456" and the sixth gets "6". Each watcher then stores
    // the first character of its field, so the slots read 1 to 6, and every setText posts its own
    // focus move. A string shorter than five characters throws StringIndexOutOfBoundsException.
    fun setPasswordData(code: String){
        rootView.editText_first.setText(code.substring(0))
        rootView.editText_secound.setText(code.substring(1))
        rootView.editText_third.setText(code.substring(2))
        rootView.editText_forth.setText(code.substring(3))
        rootView.editText_fifth.setText(code.substring(4))
        rootView.editText_sixth.setText(code.substring(5))
    }
}

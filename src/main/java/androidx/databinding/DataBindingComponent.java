package androidx.databinding;

/**
 * What the data-binding compiler generates into the app: the interface every binding takes as its
 * component. No BindingAdapter in this app is an instance method, so it has no members.
 */
public interface DataBindingComponent {
}

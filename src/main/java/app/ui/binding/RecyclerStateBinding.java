/*
 * Holds typed references to a ConstraintLayout root and its MultiStateView and RecyclerView
 * children. It is built either from an existing view through bind or by inflating the
 * recycler_state layout through inflate, which then delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

import com.common.ui.widget.my.layout.MultiStateView;

public final class RecyclerStateBinding implements ViewBinding {

	@NonNull
	private final ConstraintLayout root;

	@NonNull
	public final MultiStateView multiStateView;

	@NonNull
	public final RecyclerView recyclerView;

	private RecyclerStateBinding(
		@NonNull ConstraintLayout root,
		@NonNull MultiStateView multiStateView,
		@NonNull RecyclerView recyclerView
	) {
		this.root = root;
		this.multiStateView = multiStateView;
		this.recyclerView = recyclerView;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static RecyclerStateBinding bind(@NonNull View view) {
		// resId always holds the ID of the current lookup, so when a lookup returns null the
		// exception below names that missing view.
		int resId = R.id.multiStateView;
		MultiStateView multiStateView = (MultiStateView) ViewBindings.findChildViewById(view, resId);
		if (multiStateView != null) {
			resId = R.id.recyclerView;
			RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, resId);
			if (recyclerView != null) {
				// The root view itself is cast, so a root that is not a ConstraintLayout fails
				// with a ClassCastException.
				return new RecyclerStateBinding(
					(ConstraintLayout) view,
					multiStateView,
					recyclerView
				);
			}
		}
		String message = view.getResources().getResourceName(resId);
		throw new NullPointerException("Missing required view with ID: ".concat(message));
	}

	@NonNull
	public static RecyclerStateBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static RecyclerStateBinding inflate(
		@NonNull LayoutInflater inflater,
		@Nullable ViewGroup parent,
		boolean attachToParent
	) {
		// Passing parent with attachToRoot false still lets a non-null parent supply the root's
		// layout params. Attaching is done by hand so bind always receives the inflated root
		// rather than the parent. A true attachToParent requires a non-null parent.
		View root = inflater.inflate(R.layout.recycler_state, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}

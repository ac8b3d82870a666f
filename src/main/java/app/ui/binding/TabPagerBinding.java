/*
 * Binds the tab_pager_rank layout. bind looks up an AppCompatImageView, a TabLayout and a
 * ViewPager2 under a ConstraintLayout root and stores them, and inflate creates that layout and
 * passes its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jalvedex.R;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding implements ViewBinding {

	@NonNull
	private final ConstraintLayout root;

	@NonNull
	public final AppCompatImageView iconView;

	@NonNull
	public final TabLayout tabLayout;

	@NonNull
	public final ViewPager2 viewPager;

	private TabPagerBinding(
		@NonNull ConstraintLayout root,
		@NonNull AppCompatImageView iconView,
		@NonNull TabLayout tabLayout,
		@NonNull ViewPager2 viewPager
	) {
		this.root = root;
		this.iconView = iconView;
		this.tabLayout = tabLayout;
		this.viewPager = viewPager;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static TabPagerBinding bind(@NonNull View view) {
		// Lookups run icon, tabs, then pager, and resId keeps the ID of the step that failed. If
		// iconView and tabLayout are found but viewPager is not, the message names viewPager.
		int resId = R.id.iconView;
		AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(view, resId);
		if (iconView != null) {
			resId = R.id.tabLayout;
			TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, resId);
			if (tabLayout != null) {
				resId = R.id.viewPager;
				ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, resId);
				if (viewPager != null) {
					return new TabPagerBinding(
						(ConstraintLayout) view,
						iconView,
						tabLayout,
						viewPager
					);
				}
			}
		}
		// A layout missing any of the three IDs fails here with a NullPointerException carrying
		// the resource name, instead of returning a partial binding.
		String message = view.getResources().getResourceName(resId);
		throw new NullPointerException("Missing required view with ID: ".concat(message));
	}

	@NonNull
	public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static TabPagerBinding inflate(
		@NonNull LayoutInflater inflater,
		@Nullable ViewGroup parent,
		boolean attachToParent
	) {
		// parent is passed only so the root gets suitable layout params. The addView below does
		// the attaching and needs a non-null parent when attachToParent is true.
		View root = inflater.inflate(R.layout.tab_pager_rank, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}

/*
 * Collects typed references to the required views of the svga_card layout: eleven image views, six
 * AppCompatTextViews plus a title TextView, three AppSvgaImageViewV2 views and four
 * ConstraintLayout containers. bind looks each one up by ID beneath a given view in a fixed order.
 * It stops at the first absent one with a NullPointerException naming it. inflate creates the
 * layout and hands its root to bind. The root is stored twice, as root and as containerOne, so
 * both fields reference the same object. All fields are final and set once by the private
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

import com.hoho.anim.view.AppSvgaImageViewV2;

public final class SvgaCardBinding implements ViewBinding {

	/**
	 * Returned by getRoot. It is the same object as containerOne, because bind passes the root
	 * view for both.
	 */
	@NonNull
	private final ConstraintLayout root;

	@NonNull
	public final AppCompatImageView iconOne;

	@NonNull
	public final AppCompatImageView iconTwo;

	@NonNull
	public final AppCompatImageView iconThree;

	@NonNull
	public final AppCompatImageView iconFour;

	@NonNull
	public final AppCompatTextView textOne;

	@NonNull
	public final AppCompatTextView textTwo;

	@NonNull
	public final AppSvgaImageViewV2 svgaOne;

	@NonNull
	public final AppCompatTextView textThree;

	@NonNull
	public final AppCompatTextView textFour;

	@NonNull
	public final AppSvgaImageViewV2 svgaTwo;

	@NonNull
	public final AppCompatTextView textFive;

	@NonNull
	public final AppCompatTextView textSix;

	@NonNull
	public final AppSvgaImageViewV2 svgaThree;

	/**
	 * Not looked up by ID: it is the root view given to bind, so changing it, for example its
	 * visibility, affects the whole card.
	 */
	@NonNull
	public final ConstraintLayout containerOne;

	@NonNull
	public final ConstraintLayout containerTwo;

	@NonNull
	public final ConstraintLayout containerThree;

	@NonNull
	public final ConstraintLayout containerFour;

	@NonNull
	public final AppCompatImageView iconFive;

	@NonNull
	public final AppCompatImageView iconSix;

	@NonNull
	public final AppCompatImageView iconSeven;

	@NonNull
	public final AppCompatImageView iconEight;

	@NonNull
	public final AppCompatImageView iconNine;

	@NonNull
	public final AppCompatImageView iconTen;

	@NonNull
	public final AppCompatImageView iconEleven;

	/**
	 * Typed as a plain TextView, unlike the other text fields, so only TextView methods are
	 * available on it without a cast.
	 */
	@NonNull
	public final TextView titleText;

	private SvgaCardBinding(
		@NonNull ConstraintLayout root,
		@NonNull AppCompatImageView iconOne,
		@NonNull AppCompatImageView iconTwo,
		@NonNull AppCompatImageView iconThree,
		@NonNull AppCompatImageView iconFour,
		@NonNull AppCompatTextView textOne,
		@NonNull AppCompatTextView textTwo,
		@NonNull AppSvgaImageViewV2 svgaOne,
		@NonNull AppCompatTextView textThree,
		@NonNull AppCompatTextView textFour,
		@NonNull AppSvgaImageViewV2 svgaTwo,
		@NonNull AppCompatTextView textFive,
		@NonNull AppCompatTextView textSix,
		@NonNull AppSvgaImageViewV2 svgaThree,
		@NonNull ConstraintLayout containerOne,
		@NonNull ConstraintLayout containerTwo,
		@NonNull ConstraintLayout containerThree,
		@NonNull ConstraintLayout containerFour,
		@NonNull AppCompatImageView iconFive,
		@NonNull AppCompatImageView iconSix,
		@NonNull AppCompatImageView iconSeven,
		@NonNull AppCompatImageView iconEight,
		@NonNull AppCompatImageView iconNine,
		@NonNull AppCompatImageView iconTen,
		@NonNull AppCompatImageView iconEleven,
		@NonNull TextView titleText
	) {
		this.root = root;
		this.iconOne = iconOne;
		this.iconTwo = iconTwo;
		this.iconThree = iconThree;
		this.iconFour = iconFour;
		this.textOne = textOne;
		this.textTwo = textTwo;
		this.svgaOne = svgaOne;
		this.textThree = textThree;
		this.textFour = textFour;
		this.svgaTwo = svgaTwo;
		this.textFive = textFive;
		this.textSix = textSix;
		this.svgaThree = svgaThree;
		this.containerOne = containerOne;
		this.containerTwo = containerTwo;
		this.containerThree = containerThree;
		this.containerFour = containerFour;
		this.iconFive = iconFive;
		this.iconSix = iconSix;
		this.iconSeven = iconSeven;
		this.iconEight = iconEight;
		this.iconNine = iconNine;
		this.iconTen = iconTen;
		this.iconEleven = iconEleven;
		this.titleText = titleText;
	}

	/**
	 * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
	 */
	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	/**
	 * view must be the card's root or an ancestor of it, because findChildViewById searches below
	 * view and skips view itself. A view holding none of these IDs fails at the first check,
	 * titleText.
	 */
	@NonNull
	public static SvgaCardBinding bind(@NonNull View view) {
		// resId is reassigned before each lookup and not after a success, so on failure it still
		// holds the missing ID. For example, if titleText and iconOne are found but iconTwo is
		// not, the message names iconTwo's resource.
		int resId = R.id.titleText;
		// Each cast assumes the layout declares that widget type under the ID. A different type
		// fails with a ClassCastException rather than the missing-view error.
		TextView titleText = (TextView) ViewBindings.findChildViewById(view, resId);
		if (titleText != null) {
			resId = R.id.iconOne;
			AppCompatImageView iconOne = (AppCompatImageView) ViewBindings.findChildViewById(view, resId);
			if (iconOne != null) {
				// the root layout also serves as the first container
				ConstraintLayout containerOne = (ConstraintLayout) view;
				// Lookups run in this fixed order, which differs from the constructor's parameter
				// order. When several views are missing, only the first one in this chain is
				// reported.
				resId = R.id.iconTwo;
				AppCompatImageView iconTwo = (AppCompatImageView) ViewBindings.findChildViewById(view, resId);
				if (iconTwo != null) {
					resId = R.id.containerTwo;
					ConstraintLayout containerTwo = (ConstraintLayout) ViewBindings.findChildViewById(view, resId);
					if (containerTwo != null) {
						resId = R.id.iconThree;
						AppCompatImageView iconThree = (AppCompatImageView) ViewBindings.findChildViewById(view, resId);
						if (iconThree != null) {
							resId = R.id.containerThree;
							ConstraintLayout containerThree = (ConstraintLayout) ViewBindings.findChildViewById(view, resId);
							if (containerThree != null) {
								resId = R.id.iconFour;
								AppCompatImageView iconFour = (AppCompatImageView) ViewBindings.findChildViewById(view, resId);
								if (iconFour != null) {
									resId = R.id.containerFour;
									ConstraintLayout containerFour = (ConstraintLayout) ViewBindings.findChildViewById(view, resId);
									if (containerFour != null) {
										resId = R.id.iconFive;
										AppCompatImageView iconFive = (AppCompatImageView) ViewBindings.findChildViewById(view, resId);
										if (iconFive != null) {
											resId = R.id.iconSix;
											AppCompatImageView iconSix = (AppCompatImageView) ViewBindings.findChildViewById(view, resId);
											if (iconSix != null) {
												resId = R.id.iconSeven;
												AppCompatImageView iconSeven = (AppCompatImageView) ViewBindings.findChildViewById(view, resId);
												if (iconSeven != null) {
													resId = R.id.iconEight;
													AppCompatImageView iconEight = (AppCompatImageView) ViewBindings.findChildViewById(view, resId);
													if (iconEight != null) {
														resId = R.id.svgaOne;
														// The three animation views are required exactly
														// like the plain views. If any one is absent, no
														// binding is created.
														AppSvgaImageViewV2 svgaOne = (AppSvgaImageViewV2) ViewBindings.findChildViewById(view, resId);
														if (svgaOne != null) {
															resId = R.id.iconNine;
															AppCompatImageView iconNine = (AppCompatImageView) ViewBindings.findChildViewById(view, resId);
															if (iconNine != null) {
																resId = R.id.textOne;
																AppCompatTextView textOne = (AppCompatTextView) ViewBindings.findChildViewById(view, resId);
																if (textOne != null) {
																	resId = R.id.textTwo;
																	AppCompatTextView textTwo = (AppCompatTextView) ViewBindings.findChildViewById(view, resId);
																	if (textTwo != null) {
																		resId = R.id.svgaTwo;
																		AppSvgaImageViewV2 svgaTwo = (AppSvgaImageViewV2) ViewBindings.findChildViewById(view, resId);
																		if (svgaTwo != null) {
																			resId = R.id.iconTen;
																			AppCompatImageView iconTen = (AppCompatImageView) ViewBindings.findChildViewById(view, resId);
																			if (iconTen != null) {
																				resId = R.id.textThree;
																				AppCompatTextView textThree = (AppCompatTextView) ViewBindings.findChildViewById(view, resId);
																				if (textThree != null) {
																					resId = R.id.textFour;
																					AppCompatTextView textFour = (AppCompatTextView) ViewBindings.findChildViewById(view, resId);
																					if (textFour != null) {
																						resId = R.id.svgaThree;
																						AppSvgaImageViewV2 svgaThree = (AppSvgaImageViewV2) ViewBindings.findChildViewById(view, resId);
																						if (svgaThree != null) {
																							resId = R.id.iconEleven;
																							AppCompatImageView iconEleven = (AppCompatImageView) ViewBindings.findChildViewById(view, resId);
																							if (iconEleven != null) {
																								resId = R.id.textFive;
																								AppCompatTextView textFive = (AppCompatTextView) ViewBindings.findChildViewById(view, resId);
																								if (textFive != null) {
																									resId = R.id.textSix;
																									AppCompatTextView textSix = (AppCompatTextView) ViewBindings.findChildViewById(view, resId);
																									if (textSix != null) {
																										// Arguments follow the constructor's order, not the
																										// lookup order. containerOne fills both the root
																										// slot and the containerOne slot.
																										return new SvgaCardBinding(
																											containerOne,
																											iconOne,
																											iconTwo,
																											iconThree,
																											iconFour,
																											textOne,
																											textTwo,
																											svgaOne,
																											textThree,
																											textFour,
																											svgaTwo,
																											textFive,
																											textSix,
																											svgaThree,
																											containerOne,
																											containerTwo,
																											containerThree,
																											containerFour,
																											iconFive,
																											iconSix,
																											iconSeven,
																											iconEight,
																											iconNine,
																											iconTen,
																											iconEleven,
																											titleText
																										);
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// getResourceName turns the ID into its package:type/entry name for the message. It throws
		// Resources.NotFoundException if the ID has no entry.
		String message = view.getResources().getResourceName(resId);
		throw new NullPointerException("Missing required view with ID: ".concat(message));
	}

	@NonNull
	public static SvgaCardBinding inflate(@NonNull LayoutInflater inflater) {
		// With a null parent, the inflater does not turn the root element's layout_ attributes
		// into layout params, so whichever container the caller later adds the root to decides
		// them.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static SvgaCardBinding inflate(
		@NonNull LayoutInflater inflater,
		@Nullable ViewGroup parent,
		boolean attachToParent
	) {
		// Inflating against parent with attachToRoot false gives the root layout params suited to
		// that parent without attaching it yet.
		View root = inflater.inflate(R.layout.svga_card, parent, false);
		if (attachToParent) {
			// parent must be non-null whenever attachToParent is true. The root is added as the
			// last child.
			parent.addView(root);
		}
		// bind runs after the addView call, so if a view is missing, the exception is thrown while
		// the root is already in parent.
		return bind(root);
	}
}

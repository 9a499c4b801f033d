/*
 * Groups int arrays with named index constants: each constant gives the position of one entry in
 * the array whose name it starts with, e.g. Carousel_Items is 3, the fourth entry of Carousel.
 */
package com.belnezo.prescriptionmodel;

public final class StyleableAttrs {

	/**
	 * The array has seven entries, indexed 0 to 6 by the constants below in the same order.
	 */
	public static final int[] MultiDirectionSlidingDrawer = { 0x7f010000, 0x7f010001,
		0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006 };
	public static final int MultiDirectionSlidingDrawer_direction = 0;
	public static final int MultiDirectionSlidingDrawer_handle = 1;
	public static final int MultiDirectionSlidingDrawer_content = 2;
	public static final int MultiDirectionSlidingDrawer_bottomOffset = 3;
	public static final int MultiDirectionSlidingDrawer_topOffset = 4;
	public static final int MultiDirectionSlidingDrawer_allowSingleTap = 5;
	public static final int MultiDirectionSlidingDrawer_animateOnClick = 6;
	
	public static final int[] Gallery1 = {
		0x0101004c
		};
	public static final int Gallery1_android_galleryItemBackground = 0;
	
	/**
	 * The array has eight entries; the two android_ constants take slots 0 and 1, and the rest
	 * follow from 2 to 7.
	 */
	public static final int[] Carousel = {
		0x010100af, 0x01010112, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
		0x7f01000b, 0x7f01000c
		};
	public static final int Carousel_android_gravity = 0;
	public static final int Carousel_android_animationDuration = 1;
	public static final int Carousel_UseReflection = 2;
	public static final int Carousel_Items = 3;
	public static final int Carousel_SelectedItem = 4;
	public static final int Carousel_maxTheta = 5;
	public static final int Carousel_minQuantity = 6;
	public static final int Carousel_maxQuantity = 7;	
}

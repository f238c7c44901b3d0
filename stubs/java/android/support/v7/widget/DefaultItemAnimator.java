package android.support.v7.widget;

/**
 * Stand-in for the support library's DefaultItemAnimator. The list stand-in shows rows without
 * animation, so it holds nothing.
 */
public class DefaultItemAnimator {
}

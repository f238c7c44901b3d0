package android.support.v7.widget;

/**
 * Stand-in for the support library's default item animator under its shrunk name. The list
 * stand-in shows rows without animation, so it holds nothing.
 */
public class ca {
}

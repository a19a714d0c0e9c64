// Stand-in for androidx's WindowInsetsCompat builder on SDK 30 and later.
package view;

public class InsetsBuilder30 extends InsetsBuilder29 {
}

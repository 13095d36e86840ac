/*
 * Declares a final class with no fields, methods or constructors.
 */
package sylvain.dormieu.testtoeictraining.main;

public final class AppConstants {

}

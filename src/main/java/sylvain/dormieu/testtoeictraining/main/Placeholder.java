/*
 * Declares an empty package-private class with no members.
 */
package sylvain.dormieu.testtoeictraining.main;

class Placeholder {
}

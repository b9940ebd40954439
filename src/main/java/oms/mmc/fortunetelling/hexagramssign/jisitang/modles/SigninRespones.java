/*
 * Empty response model with no fields or methods of its own.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.modles;

public class SigninRespones {
}

/*
 * Declares an empty abstract base type for the earn package.
 */
package com.sollaren.mobskin.earn;

public abstract class EarnBase {
}

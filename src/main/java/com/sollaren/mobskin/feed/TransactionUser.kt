/*
 * Records one user's item transaction and splits the item name into a base name and the exterior
 * text inside parentheses.
 */
package com.sollaren.mobskin.feed

data class TransactionUser(
        var name: String = "",
        var photo: String? = null,
        var itemName: String = "",
        var itemImage: String = "",
        var itemPoints: Long = 0,
        var time: Long = System.currentTimeMillis(),
        @Transient var mock: Boolean = false
) {

    val itemExterior: String
        get() {
            val openIndex = itemName.indexOf("(")
            try {
                // For "AK (Field-Tested)" this gives "Field-Tested". With no "(" the start is 0. A
                // missing ")", or one before the start, throws and yields "No exterior".
                return itemName.substring(openIndex + 1, itemName.indexOf(")"))
            } catch (e: Exception) {
                return "No exterior"
            }

        }

    val itemNameWithoutExterior: String
        get() {
            try {
                val openIndex = itemName.indexOf("(")
                // For "AK (Field-Tested)" this gives "AK " with its trailing space. With no "("
                // the index is -1, substring throws, and the whole name is returned.
                return itemName.substring(0, openIndex)
            } catch (e: Exception) {
                return itemName
            }

        }
}

package com.sollaren.mobskin.items

import android.support.v7.app.AppCompatActivity
import android.view.View
import com.sollaren.mobskin.api.model.Item

// Property syntax for the screens of this package: Item keeps its fields private behind explicit
// getters and ItemViewHolder has setters, so these hand each property on to those methods.

val Item.itemId: Long get() = getItemId()
/**
 * Each property calls its Java getter again on every read; nothing is cached on the Kotlin side.
 */
val Item.price: Long get() = getPrice()
val Item.appId: Int get() = getAppId()
val Item.name: String get() = getName()
/**
 * The only nullable property here, so callers must handle an item without a grade.
 */
val Item.grade: String? get() = getGrade()
val Item.descriptions: String get() = getDescriptions()
val Item.isTradable: Boolean get() = isTradable()
val Item.tradeLockExpiration: Long get() = getTradeLockExpiration()
val Item.dateAdded: Long get() = getDateAdded()
val Item.isSelected: Boolean get() = isSelected()
var Item.isPinned: Boolean get() = isPinned(); set(value) = setPinned(value)

/**
 * Reading returns what the TextView shows now, not a stored field.
 */
var ItemViewHolder.name: String get() = mItemName.text.toString(); set(value) = setName(value)
var ItemViewHolder.exterior: String get() = mItemExterior.text.toString(); set(value) = setExterior(value)
var ItemViewHolder.pointsValue: String get() = mItemPointsValue.text.toString(); set(value) = setPointsValue(value)

// AppCompatActivity 25.3.1 declares findViewById without the type parameter the Activity of API 26+ has.
@Suppress("UNCHECKED_CAST")
fun <T : View> AppCompatActivity.findViewById(id: Int): T = findViewById(id) as T

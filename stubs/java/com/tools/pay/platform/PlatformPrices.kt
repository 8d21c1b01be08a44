// Stand-in for the top-level price functions of com.tools.pay.platform in the maker's billing library
// com.tools.pay: the prices of a Huawei or Honor sku as that store reports them. No such store exists here,
// so each is the price the Sku itself carries.
package com.tools.pay.platform

import com.tools.pay.entity.Sku

fun huaweiShowPrice(sku: Sku): Long = sku.price

fun huaweiSubPrice(sku: Sku): Long = sku.renewalPrice

fun huaweiTrialPrice(sku: Sku): Long = if (sku.isOnTrial) sku.showPrice else 0L

fun isHuaweiOnTrial(sku: Sku): Boolean = sku.isOnTrial

fun honorShowPrice(sku: Sku): Long = sku.price

fun honorSubPrice(sku: Sku): Long = sku.renewalPrice

fun honorTrialPrice(sku: Sku): Long = if (sku.isOnTrial) sku.showPrice else 0L

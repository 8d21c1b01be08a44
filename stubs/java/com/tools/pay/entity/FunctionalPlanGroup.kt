// Stand-in for the plan group of the maker's billing library com.tools.pay that
// PaySdk.queryFunctionalPlanGroup returns: which product code serves each plan type.
package com.tools.pay.entity

class FunctionalPlanGroup(val planTypeToCodeMap: Map<String, String>?)

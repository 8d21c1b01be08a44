// Stand-in for com.tools.pay.Production of the maker's billing library com.tools.pay: the marker for the
// production server environment that the app hands to the subscription library's SubConfig.
package com.tools.pay

object Production

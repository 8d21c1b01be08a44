/*
 * Library-internal callback contract with two notices. One reports a change to a group's children
 * and receives two GroupHolder values, a position and a list. The other reports a change to one
 * item and receives a possibly null item holder and a payload.
 */
package com.ralvolio.translator;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.ArrayList;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface ViewGroupListener {

     void onChildrenChanged(GroupHolder owner,  int position, ArrayList list, GroupHolder other);

     void onItemChanged(@Nullable LottieValueCallback itemHolder, Object payload);
}

/*
 * Node exposing a name, a depth and a withChildren builder.
 */
package com.ralvolio.translator;

import java.util.List;

public interface TreeNode {
  String getName();

  int getDepth();

  MainDispatcherBase withChildren(List<? extends TreeNode> children);
}

/*
 * Mutable holder with a nullable name, object and Node reference.
 */
package com.ralvolio.translator;

import javax.annotation.CheckForNull;

public class Node
{
  @CheckForNull
  public String name;
  @CheckForNull
  public Object Picaptcha;
  @CheckForNull
  public Node dummy;
}

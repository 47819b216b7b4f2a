/*
 * Declares a Node contract extending Element, with a nested ChildNode that also extends Element.
 */
package core.tree

interface Node  : Element{
  interface ChildNode : Element
}

/*
 * Immutable tree node holding a value and its child subtrees; an empty child list makes a leaf.
 */
package it.weldavo.core.datastructures.tree.nodeImpl

case class NodeBasedTreeNode[D](data: D, childrenNodes: List[NodeBasedTreeNode[D]])

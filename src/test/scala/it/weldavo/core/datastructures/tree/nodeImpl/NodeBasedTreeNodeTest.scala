/*
 * Checks that tree equality reaches into children: trees differing only in one nested leaf value
 * compare unequal.
 */
package it.weldavo.core.datastructures.tree.nodeImpl

import org.junit.Assert.*
import org.junit.Test

class NodeBasedTreeNodeTest:
  private def tree(leaf: Int) = NodeBasedTreeNode(0, List(NodeBasedTreeNode(1, Nil), NodeBasedTreeNode(leaf, Nil)))

  @Test def equalityComparesWholeSubtrees(): Unit =
    assertEquals(tree(2), tree(2))
    assertNotEquals(tree(2), tree(3))

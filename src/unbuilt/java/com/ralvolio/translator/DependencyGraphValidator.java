package com.ralvolio.translator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Checks that components do not have circular dependencies.
 */
public final class DependencyGraphValidator {

  /**
   * Throws {@link DependencyCycleException} with the components that are left in a cycle.
   */
  public static void validateDependencyGraph(ArrayList<Component<?>> components) {
    // Map every provided type to the nodes of the components that provide it.
    int nodeCount = components.size();
    // Keyed by provided type plus a flag, so the same type provided with zero and with non-zero
    // component type gets two separate keys.
    final HashMap<DependencyGraphValidator.ComponentKey, Set<DependencyGraphValidator.GraphNode>> requirementMapping = new HashMap<>(nodeCount);
    for (Component<?> component : components) {
      // One node per component, shared by every set for the types that component provides.
      DependencyGraphValidator.GraphNode componentNode = new DependencyGraphValidator.GraphNode(component);
      Set<Class<?>> boundInterfaces = component.providedInterfaces;

      for (Class<?> requiredInterface : boundInterfaces) {
        boolean required = component.type != 0;
        DependencyGraphValidator.ComponentKey requiredKey =
            new DependencyGraphValidator.ComponentKey(requiredInterface, required);
        if (!requirementMapping.containsKey(requiredKey)) {
          requirementMapping.put(requiredKey, new HashSet<DependencyGraphValidator.GraphNode>());
        }
        // Only keys built with a non-zero flag may have more than one provider.
        Set<DependencyGraphValidator.GraphNode> requiringNodes = requirementMapping.get(requiredKey);
        // The check runs before the add, so the first provider for any key always passes.
        if (!requiringNodes.isEmpty() && !required) {
          throw new IllegalArgumentException(String.format("Multiple components provide %s.", requiredInterface));
        }
        requiringNodes.add(componentNode);
      }
    }

    // Link every node to the nodes that provide its directly injected dependencies. This needs the
    // complete mapping from the first pass.
    for (Set<DependencyGraphValidator.GraphNode> components1 : requirementMapping.values()) {
      // A node that provides several types is visited once per type, but the HashSets keep each
      // edge only once.
      for (DependencyGraphValidator.GraphNode requiringNode : components1) {
        for (Dependency requirement : requiringNode.component.dependencies) {
          // Only requirements with injection 0 create edges, so cycles running through other
          // requirements are not detected.
          if (requirement.injection != 0) {
            continue;
          }
          // The flag here comes from type == 2 and must line up with the provider-side flag, type
          // != 0, for the lookup to find a match.
          DependencyGraphValidator.ComponentKey requiringKey = new DependencyGraphValidator.ComponentKey(requirement.dependencyClass, requirement.type == 2);
          Set<DependencyGraphValidator.GraphNode> providingNodes = requirementMapping.get(requiringKey);
          // A requirement that no component provides adds no edge and is not an error here.
          if (providingNodes == null) {
            continue;
          }
          for (DependencyGraphValidator.GraphNode providingNode : providingNodes) {
          requiringNode.dependencies.add(providingNode);
          providingNode.dependents.add(requiringNode);
        }
      }
    }
    }

    // Perform a topological sort using Kahn's Algorithm
    int sortedNodes = 0;
    // Collected into a set so that a node listed under several keys is counted only once.
    HashSet<DependencyGraphValidator.GraphNode> graphNodes = new HashSet<>();
    for (Set<DependencyGraphValidator.GraphNode> componentSet : requirementMapping.values()) {
      graphNodes.addAll(componentSet);
    }
    // Roots are nodes that no other node depends on.
    HashSet<DependencyGraphValidator.GraphNode> roots = new HashSet<>();
    for (DependencyGraphValidator.GraphNode node : graphNodes) {
      if (node.dependents.isEmpty()) {
        roots.add(node);
      }
    }

    while (!roots.isEmpty()) {
      // Any root may be taken next, because only the count of removed nodes matters.
      DependencyGraphValidator.GraphNode component = roots.iterator().next();
      roots.remove(component);
      sortedNodes++;

      for (DependencyGraphValidator.GraphNode neighbor : component.dependencies) {
        neighbor.dependents.remove(component);
        // A node becomes a root once its last dependent has been removed.
        if (neighbor.dependents.isEmpty()) {
          roots.add(neighbor);
        }
      }
    }

    // Nodes in a cycle never lose all their dependents, e.g. with A and B needing each other,
    // roots starts empty and the count stays 0 against 2.
    if (sortedNodes != components.size()) {
      ArrayList<Component<?>> components1 = new ArrayList<>();
      for (DependencyGraphValidator.GraphNode node : graphNodes) {
        // With A and B in a cycle and A also needing D, D keeps A as a dependent but has no
        // dependencies, so only A and B are reported.
        if (!node.dependents.isEmpty() && !node.dependencies.isEmpty()) {
          components1.add(node.component);
        }
      }
      throw new DependencyCycleException(components1);
    }
  }

  /**
   * dependencies are the nodes this one needs and dependents the nodes that need it; the sort
   * empties dependents as it runs.
   */
  public static final class GraphNode {
    public final Component<?> component;
    public final HashSet<DependencyGraphValidator.GraphNode> dependencies = new HashSet<>();
    public final HashSet<DependencyGraphValidator.GraphNode> dependents = new HashSet<>();

    public GraphNode(Component<?> component) {
      this.component = component;
    }
  }

  /**
   * Equality and hash use both the type and the flag.
   */
  public static final class ComponentKey {
    public final Class<?> type;
    public final boolean required;

    public ComponentKey(Class type, boolean required) {
      this.type = type;
      this.required = required;
    }

    @Override
    public final boolean equals(Object o) {
      return o instanceof DependencyGraphValidator.ComponentKey && ((DependencyGraphValidator.ComponentKey) o).type.equals(type) && ((DependencyGraphValidator.ComponentKey) o).required == required;
    }

    @Override
    public final int hashCode() {
      // Consistent with equals, because it mixes exactly the two fields that equals compares.
      return (type.hashCode() ^ 1000003) * 1000003 ^ Boolean.valueOf(required).hashCode();
    }

    public ComponentKey() {
      throw null;
    }
  }
}

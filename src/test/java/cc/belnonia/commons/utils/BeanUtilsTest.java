/*
 * Checks that BeanUtils copies bean properties between a class and its direct subclass in either
 * direction, optionally keeping target values where the source value is null. Copying into an
 * indirect subclass, or from a class whose field has no getter, must throw
 * IllegalArgumentException.
 */
package cc.belnonia.commons.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BeanUtilsTest {

	public static class Parent {
		private boolean active;
		private String name;
		private Integer age;

		public boolean isActive() {
			return active;
		}

		public void setActive(boolean active) {
			this.active = active;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public Integer getAge() {
			return age;
		}

		public void setAge(Integer age) {
			this.age = age;
		}
	}

	/**
	 * Adds no fields, so all of its properties come from Parent.
	 */
	public static class Child extends Parent {
	}

	public static class GrandChild extends Child {
	}

	/**
	 * Its only field has no accessors, which is why the converter refuses it.
	 */
	public static class Hidden {
		private String secret;
	}

	public static class HiddenChild extends Hidden {
	}

	@Test
	public void copiesParentFieldsBothWays() {
		Parent parent = new Parent();
		parent.setName("ann");
		parent.setAge(30);
		parent.setActive(true);
		Child child = new Child();
		BeanUtils.convertToSubclass(parent, child);
		assertTrue(child.isActive());
		assertEquals("ann", child.getName());
		assertEquals(Integer.valueOf(30), child.getAge());

		child.setName("bob");
		Parent copy = new Parent();
		BeanUtils.convertToSuperclass(child, copy);
		assertEquals("bob", copy.getName());
		assertEquals(Integer.valueOf(30), copy.getAge());
	}

	@Test
	public void skipNullKeepsTargetValue() {
		Parent parent = new Parent();
		parent.setName("ann");
		Child child = new Child();
		child.setAge(5);
		// With skip-null set to true, the parent's null age leaves the child's 5 in place, while
		// the name is still copied.
		BeanUtils.convertToSubclass(parent, child, true);
		assertEquals("ann", child.getName());
		assertEquals(Integer.valueOf(5), child.getAge());

		// With false, the fresh Child's null name overwrites the parent's "ann".
		BeanUtils.convertToSuperclass(new Child(), parent, false);
		assertEquals(null, parent.getName());
	}

	@Test(expected = IllegalArgumentException.class)
	public void indirectSubclassIsRefused() {
		BeanUtils.convertToSubclass(new Parent(), new GrandChild());
	}

	@Test(expected = IllegalArgumentException.class)
	public void fieldWithoutGetterIsRefused() {
		BeanUtils.convertToSubclass(new Hidden(), new HiddenChild());
	}
}

package cc.belnonia.commons.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BeanUtilsTest {

	public static class Parent {
		private String name;
		private Integer age;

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

	public static class Child extends Parent {
	}

	public static class GrandChild extends Child {
	}

	@Test
	public void copiesParentFieldsBothWays() {
		Parent parent = new Parent();
		parent.setName("ann");
		parent.setAge(30);
		Child child = new Child();
		BeanUtils.convertToSubclass(parent, child);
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
		BeanUtils.convertToSubclass(parent, child, true);
		assertEquals("ann", child.getName());
		assertEquals(Integer.valueOf(5), child.getAge());

		BeanUtils.convertToSuperclass(new Child(), parent, false);
		assertEquals(null, parent.getName());
	}

	@Test(expected = IllegalArgumentException.class)
	public void indirectSubclassIsRefused() {
		BeanUtils.convertToSubclass(new Parent(), new GrandChild());
	}
}

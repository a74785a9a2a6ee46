/*
 * Holds one Task in a final field and prints it as Removed[value].
 */
package concurrent.core;

@SuppressWarnings("ALL") public final class Removal {
	
	public final Task value;

	public Removal(final Task value) {
		
		super();
		
		this.value = value;
	}

	@Override public final String toString() {
		
		return "Removed[" + value + ']';
	}
}

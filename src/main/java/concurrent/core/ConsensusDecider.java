/*
 * Decides one value per instance. The volatile _consensus field starts at Undecided.marker, and
 * decide uses compare-and-set so that the first proposal to land wins and is kept. Subclasses
 * supply createProposal to build a candidate, and onDecided, which every decide call runs with the
 * winning value.
 */
package concurrent.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

@SuppressWarnings({ "unused", "unchecked", "rawtypes", "UnnecessaryInterfaceModifier", "SpellCheckingInspection", "NonAtomicOperationOnVolatileField" })
public abstract class ConsensusDecider extends DecisionBase {
	
	// Bound by name to the volatile Object field _consensus, so renaming or retyping that field
	// makes class initialization fail.
	@SuppressWarnings("rawtypes")
	public static final AtomicReferenceFieldUpdater consensusUpdater =
		AtomicReferenceFieldUpdater.newUpdater(ConsensusDecider.class, Object.class, "_consensus");

	protected ConsensusDecider() {
		super();
		_consensus = Undecided.marker;
	}
	
	@Override
	public final Object decide(final Object consensus) {
		// in the common faster path the decision is already made
		Object oldDecision = consensusUpdater.get(this);
		if (oldDecision == Undecided.marker) {
			
			// The proposal may be built and then dropped if another thread wins the race below.
			final Proposal proposal = createProposal(consensus);
			// reread the decision, another thread may have made it meanwhile
			oldDecision = consensusUpdater.get(this);
			if (oldDecision == Undecided.marker) {
				for (;;) {
					if (consensusUpdater.compareAndSet(this, Undecided.marker, proposal)){
						oldDecision = proposal;
						break;
					}
					oldDecision = consensusUpdater.get(this);
					if (oldDecision != Undecided.marker) {
						break;
					}
				}
			}
			
		}

		// onDecided gets whichever decision won
		onDecided(consensus, oldDecision);
		return oldDecision;
	}
	
	@SuppressWarnings("WeakerAccess")
	public abstract Proposal createProposal( Object consensus);

	public abstract void onDecided( Object consensus,  Object result);

	@SuppressWarnings("UnusedDeclaration")
	private volatile Object _consensus;
	
}

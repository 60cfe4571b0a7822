/*
 * Finds the earliest position at or after start where any candidate string occurs in the text. It
 * returns a Pair of that position and the candidate's length, or null if none occurs.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class StringListSearcher implements BinaryInvoker {
	public final List candidates;

	public StringListSearcher(List candidates) {
		this.candidates = candidates;
	}

	@Override
	public final Object invoke(Object arg1, Object arg2) {
		CharSequence text = (CharSequence)arg1;
		int start = (Integer)arg2;
		List candidates = this.candidates;
		Pair match;
		search:
		{
			// A single candidate takes a direct indexOf search. In that path start is not clamped,
			// and the size checks below cannot fail.
			if(candidates.size() == 1) {
				int size = candidates.size();
				if(size == 0) {
					ExceptionHelper.throwNoSuchElementWith("List is empty.");
					return null;
				}
				if(size != 1) {
					ExceptionHelper.throwIllegalArgument("List has more than one element.");
					return null;
				}
				String candidate = (String)candidates.get(0);
				int index = StringUtils.indexOf(text, candidate, start, false);
				if(index >= 0) {
					Integer position = index;
					match = new Pair(position, candidate);
				}
				else {
					match = null;
				}
				break search;
			}

			// Negative starts are clamped to 0. An empty candidate list reaches this scan, finds
			// nothing and returns null.
			IntRange range = new IntRange(start = start < 0 ? 0 : start, text.length(), 1);
			boolean isString = text instanceof String;
			int last = range.last;
			// Both branches scan the same way. A String uses its own regionMatches, and other
			// CharSequences use StringUtils.regionMatches.
			if(isString) {
				if(start <= last) {
					while(true) {
						String found = null;
						Iterator iterator = candidates.iterator();
						// At each position the first candidate in list order wins, not the
						// longest. For text "abcd" with candidates ["c", "cd"], the result at
						// position 2 is (2, 1).
						while(iterator.hasNext()) {
							String candidate = (String)iterator.next();
							if(candidate.regionMatches(0, (String)text, start, candidate.length())) {
								found = candidate;
								break;
							}
						}

						if(found != null) {
							Integer position = start;
							match = new Pair(position, found);
							break search;
						}

						if(start == last) {
							break;
						}

						++start;
					}
				}

				match = null;
			}
			else {
				if(start <= last) {
					while(true) {
						String found = null;
						Iterator iterator = candidates.iterator();
						while(iterator.hasNext()) {
							String candidate = (String)iterator.next();
							if(StringUtils.regionMatches(candidate, text, start, candidate.length(), false)) {
								found = candidate;
								break;
							}
						}

						if(found != null) {
							Integer position = start;
							match = new Pair(position, found);
							break search;
						}

						if(start == last) {
							break;
						}

						++start;
					}
				}

				match = null;
			}
		}

		// The caller gets the position and length, not the matched string.
		if(match != null) {
			Object position = match.first;
			Integer length = ((String)match.second).length();
			return new Pair(position, length);
		}

		return null;
	}
}

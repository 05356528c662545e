/*
 * Checks Table, a small query layer over a stored list text. select, where, groupBy and join build
 * a query, execute names its result with a new alias, and later queries refer to the result's
 * columns as alias.column. Rows are built relative to the current time, so the 30-day filters give
 * the same answer on any day. getTableRowStream answers one string per row, fields joined by
 * semicolons, with groups in the order they first appear.
 */
package com.calvono.yfds.comm.table;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvono.yfds.comm.key.collect.CommonKey;
import com.calvono.yfds.comm.key.collect.DeviceCommonKey;
import com.calvono.yfds.comm.key.detect.StatusKey;
import com.calvono.yfds.comm.table.util.TableUtil;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;

import org.junit.jupiter.api.Test;

class TableTest {

	/**
	 * Timestamps one to four days back, in the 17-digit format the list uses.
	 */
	private static final String D1 = daysAgo(1), D2 = daysAgo(2), D3 = daysAgo(3), D4 = daysAgo(4);

	private static String daysAgo(int days) {
		return LocalDateTime.now().minusDays(days).format(DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS"));
	}

	/** ALL_MAC_ACCESS_LIST: LOG_DATETIME;MAC;IS_NEW_MAC_ACCESS;CHANNEL;LOG_SVC_CD */
	private static Table macTable() throws Exception {
		// Six rows: AA on days 1, 3 and 4 back, BB on days 2 and 61, and CC on day 60. The last
		// argument is the alias a.
		return new Table(StatusKey.ALL_MAC_ACCESS_LIST, D1 + ";AA;false;1;0001," + D2 + ";BB;false;10;0001," + D3 + ";AA;true;3;0001,"
				+ D4 + ";AA;false;10;0001," + daysAgo(60) + ";CC;false;1;0001," + daysAgo(61) + ";BB;false;3;0001", "a");
	}

	@Test
	void selectWhereGroupByExecuteAndJoin() throws Exception {
		// Within 30 days only the first four rows remain. Grouped by MAC and new flag, they give
		// AA;false from days 1 and 4, then BB;false and AA;true with one row each.
		Table b = macTable()
				.select(Table.as(DeviceCommonKey.MAC, "mac"), Table.as(DeviceCommonKey.IS_NEW_MAC_ACCESS, "is_new_mac"), Table.count(1, "cnt"))
				.where(row -> row.getTimestamp(CommonKey.LOG_DATETIME) >= row.toTimestamp(Calendar.DATE, -30))
				.groupBy(DeviceCommonKey.MAC, DeviceCommonKey.IS_NEW_MAC_ACCESS).execute("b");
		assertArrayEquals(new String[] {"AA;false;2", "BB;false;1", "AA;true;1"}, b.getTableRowStream());

		Table c = b.select("b.mac").groupBy("b.mac").execute("c");
		// Columns of an executed table are named alias.column, keeping the as() names.
		assertEquals("b.mac;b.is_new_mac;b.cnt", b.columnAlias.toColumnString());
		assertArrayEquals(new String[] {"AA", "BB"}, c.getTableRowStream());

		// A join with no condition pairs every row of b with every row of c: 3 × 2 = 6 rows, with
		// b's columns first.
		Table d = b.join("d", c);
		assertEquals("b.mac;b.is_new_mac;b.cnt;c.mac", d.columnAlias.toColumnString());
		assertArrayEquals(new String[] {"AA;false;2;AA", "AA;false;2;BB", "BB;false;1;AA", "BB;false;1;BB", "AA;true;1;AA", "AA;true;1;BB"}, d.getTableRowStream());
		// Filtering the product on equal MAC brings back one row per row of b.
		Table e = d.select("b.mac", "b.cnt").where(row -> row.get("b.mac").equals(row.get("c.mac"))).execute("e");
		assertArrayEquals(new String[] {"AA;2", "BB;1", "AA;1"}, e.getTableRowStream());
	}

	@Test
	void emptyTablesGiveEmptyResults() throws Exception {
		Table a = macTable();
		// A where that keeps nothing must still let groupBy and the later steps run, giving empty
		// output rather than failing.
		Table b = a.select(Table.as(DeviceCommonKey.MAC, "mac")).where(row -> false).groupBy(DeviceCommonKey.MAC).execute("b");
		assertEquals("", b.getTableStream());
		assertEquals(0, b.select("b.mac").groupBy("b.mac").execute("c").getTableRowStream().length);
		// Combining a table with an empty one yields no rows, as a product with zero rows would.
		assertEquals("", TableUtil.combineTable("d", a, b).getTableStream());
	}

	@Test
	void eachAggregateCombinesItsOwnColumn() throws Exception {
		// For AA the channels are 1, 3 and 10. The sum is 14, and the expected max of 3 follows
		// text order, where 3 sorts after 10.
		Table b = macTable().select(DeviceCommonKey.MAC, Table.sum(CommonKey.CHANNEL, "s"), Table.max(CommonKey.CHANNEL, "mx"), Table.min(CommonKey.CHANNEL, "mn"))
				.where(row -> row.equal(DeviceCommonKey.MAC, "AA")).groupBy(DeviceCommonKey.MAC).execute("b");
		assertArrayEquals(new String[] {"AA;14;3;1"}, b.getTableRowStream());
		// The blank channel in the first row is skipped, so the min over 3 and 2 is 2.
		Table m = new Table(StatusKey.ALL_MAC_ACCESS_LIST, D1 + ";AA;false;;0001," + D2 + ";AA;false;3;0001," + D3 + ";AA;false;2;0001", "a")
				.select(DeviceCommonKey.MAC, Table.min(CommonKey.CHANNEL, "mn")).groupBy(DeviceCommonKey.MAC).execute("m");
		assertArrayEquals(new String[] {"AA;2"}, m.getTableRowStream());
	}

	@Test
	void countOfAKeyCountsRows() throws Exception {
		// count of a key counts the rows in each group: AA 3, BB 2, CC 1 for both keys.
		Table b = macTable().select(DeviceCommonKey.MAC, Table.count(CommonKey.CHANNEL, "c"), Table.count(DeviceCommonKey.IS_NEW_MAC_ACCESS, "n"))
				.groupBy(DeviceCommonKey.MAC).execute("b");
		assertArrayEquals(new String[] {"AA;3;3", "BB;2;2", "CC;1;1"}, b.getTableRowStream());
	}

	@Test
	void countOneGroupedByAKeyNotSelected() throws Exception {
		// Grouping by MAC without selecting it gives only the counts, in group order.
		Table b = macTable().select(Table.count(1, "n")).groupBy(DeviceCommonKey.MAC).execute("b");
		assertArrayEquals(new String[] {"3", "2", "1"}, b.getTableRowStream());
	}

	@Test
	void groupByNamedColumnOfADerivedTable() throws Exception {
		Table b = macTable().select(DeviceCommonKey.MAC, CommonKey.CHANNEL).where(row -> !row.equal(DeviceCommonKey.MAC, "CC")).execute("b");
		// CC is filtered out, leaving AA with 3 rows and BB with 2. b.MAC names the column by its
		// key name under alias b.
		assertArrayEquals(new String[] {"3", "2"}, b.select(Table.count(1, "n")).groupBy("b.MAC").execute("c").getTableRowStream());
	}

	@Test
	void columnsAreNamedByTheTableAlias() throws Exception {
		// The key column of the source table answers to a.MAC, and all six rows come back in list
		// order.
		assertArrayEquals(new String[] {"AA", "BB", "AA", "AA", "CC", "BB"}, macTable().select("a.MAC").execute("b").getTableRowStream());
	}

	@Test
	void plainColumnsNamedByStringMustBeGrouped() throws Exception {
		Table b = macTable().select(Table.as(DeviceCommonKey.MAC, "mac"), Table.as(DeviceCommonKey.IS_NEW_MAC_ACCESS, "nw")).execute("b");
		// b.nw is neither grouped nor aggregated, so execute throws; the message says the group
		// key must include the listed items.
		Exception e = assertThrows(Exception.class, () -> b.select("b.mac", "b.nw").groupBy("b.mac").execute("c"));
		assertTrue(e.getMessage().startsWith("group Key에는 다음 항목이 포함되어야 함"), e.getMessage());
	}

	@Test
	void aliasedAggregateKeepsItsKeyFormat() throws Exception {
		// The max of LOG_DATETIME, renamed last, still reads as a timestamp. BB's latest row is
		// day 2, since its other row is day 61, so only BB matches.
		Table b = macTable().select(Table.as(DeviceCommonKey.MAC, "mac"), Table.max(CommonKey.LOG_DATETIME, "last")).groupBy(DeviceCommonKey.MAC).execute("b");
		long d2 = new SimpleDateFormat("yyyyMMddHHmmssSSS").parse(D2).getTime();
		assertArrayEquals(new String[] {"BB"}, b.select("b.mac").where(row -> row.getTimestamp("last") == d2).execute("c").getTableRowStream());
	}

	@Test
	void selectAllOnDerivedAndJoinedTables() throws Exception {
		Table b = macTable().select(Table.as(DeviceCommonKey.MAC, "mac"), Table.count(1, "cnt")).groupBy(DeviceCommonKey.MAC).execute("b");
		Table c = b.select("*").execute("c");
		assertArrayEquals(b.getTableRowStream(), c.getTableRowStream());
		// b has three rows, so the product holds nine, and equal MAC keeps the three matching
		// pairs.
		assertArrayEquals(new String[] {"AA;3;AA;3", "BB;2;BB;2", "CC;1;CC;1"},
				b.join("d", c).select("*").where(row -> row.get("b.mac").equals(row.get("c.mac"))).execute("e").getTableRowStream());
	}

	@Test
	void timestampOfAJoinedColumn() throws Exception {
		// AA's latest row is day 1, so only AA's row of b passes, and it pairs with all three rows
		// of c.
		Table b = macTable().select(Table.as(DeviceCommonKey.MAC, "mac"), Table.max(CommonKey.LOG_DATETIME, "last")).groupBy(DeviceCommonKey.MAC).execute("b");
		Table c = b.select("b.mac").execute("c");
		long d1 = new SimpleDateFormat("yyyyMMddHHmmssSSS").parse(D1).getTime();
		assertArrayEquals(new String[] {"AA;AA", "AA;BB", "AA;CC"},
				b.join("d", c).select("b.mac", "c.mac").where(row -> row.getTimestamp("b.last") == d1).execute("e").getTableRowStream());
	}
}

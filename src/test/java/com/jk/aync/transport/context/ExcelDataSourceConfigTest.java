/*
 * Checks ExcelDataSourceConfig in a throwaway context: sessions from its SqlSessionFactory report
 * the configured JDBC URL, and a context-supplied excelDataSource bean is the one returned.
 */
package com.jk.aync.transport.context;

import static org.assertj.core.api.Assertions.assertThat;

import com.zaxxer.hikari.HikariDataSource;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;

class ExcelDataSourceConfigTest {

    /**
     * Each run builds a fresh context from this shared runner, using an in-memory H2 URL and
     * driver with no password set.
     */
    private final ApplicationContextRunner runner = new ApplicationContextRunner()
            .withUserConfiguration(ExcelDataSourceConfig.class)
            .withPropertyValues("excel.datasource.url=jdbc:h2:mem:excel", "excel.datasource.username=sa",
                    "excel.datasource.driver-class-name=org.h2.Driver");

    @Test
    void sessionsRunOnTheConfiguredDatabase() {
        // An unconfigured dataSource bean sits alongside, so the URL check shows sessions use the
        // excel.datasource settings instead.
        runner.withBean("dataSource", HikariDataSource.class, HikariDataSource::new).run(context -> {
            try (SqlSession session = context.getBean(SqlSessionFactory.class).openSession()) {
                assertThat(session.getConnection().getMetaData().getURL()).isEqualTo("jdbc:h2:mem:excel");
            }
        });
    }

    @Test
    void applicationExcelDataSourceTakesThePoolsPlace() {
        HikariDataSource own = new HikariDataSource();
        // isSameAs compares identity, so only this exact instance passes.
        runner.withBean("excelDataSource", HikariDataSource.class, () -> own)
                .run(context -> assertThat(context.getBean("excelDataSource")).isSameAs(own));
    }
}

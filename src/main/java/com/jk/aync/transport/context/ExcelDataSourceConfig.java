/*
 * Spring configuration that builds a Hikari connection pool from the bound
 * ExcelDataSourceProperties and a MyBatis-Plus SqlSessionFactory on top of it, and registers the
 * mapper interfaces in the scanned package.
 */
package com.jk.aync.transport.context;

import com.baomidou.mybatisplus.extension.spring.MybatisSqlSessionFactoryBean;
import com.zaxxer.hikari.HikariDataSource;

import javax.sql.DataSource;

import org.apache.ibatis.session.SqlSessionFactory;
import org.mybatis.spring.annotation.MapperScan;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
@MapperScan(basePackages = "com.jk.aync.transport.context.mapper")
@EnableConfigurationProperties({ExcelDataSourceProperties.class})
public class ExcelDataSourceConfig {

    @Autowired
    private ExcelDataSourceProperties excelDataSourceProperties;

    @Bean
    @ConditionalOnMissingBean(name = "excelDataSource")
    public HikariDataSource excelDataSource() {
        // Only URL, credentials and driver are set; all other pool settings keep Hikari's
        // defaults.
        HikariDataSource dataSource = new HikariDataSource();
        dataSource.setJdbcUrl(excelDataSourceProperties.getUrl());
        dataSource.setUsername(excelDataSourceProperties.getUsername());
        dataSource.setPassword(excelDataSourceProperties.getPassword());
        dataSource.setDriverClassName(excelDataSourceProperties.getDriverClassName());
        return dataSource;
    }

    @Bean
    public SqlSessionFactory sqlSessionFactory(@Qualifier("excelDataSource") DataSource dataSource) throws Exception {
        MybatisSqlSessionFactoryBean factoryBean = new MybatisSqlSessionFactoryBean();
        factoryBean.setDataSource(dataSource);
        // getObject builds the factory immediately, with no mapper XML locations or type aliases
        // configured.
        return factoryBean.getObject();
    }
}
